#!/usr/bin/env bash
# The start command: builds the app, starts the app server stand-in (stubs/stubserver) on this
# machine, then starts MainActivity under Robolectric against it (AppLauncher) and prints the
# path of the screenshot it saves.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath
rm -f target/server.url
java -cp "target/classes:$(cat target/test.classpath)" stubserver.StubServer 0 stubs/stubserver > target/server.url &
server=$!
trap 'kill $server' EXIT
while [ ! -s target/server.url ]; do sleep 0.2; done
url=$(cat target/server.url)
echo "Server stand-in: $url"
mvn -B -q surefire:test -Dtest=AppLauncher -Dapp.server.url="$url" -Dfirebase.database.url="${url}db/"
