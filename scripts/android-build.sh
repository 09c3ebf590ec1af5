#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run by exec-maven-plugin in generate-sources:
# unpacks each AAR's classes onto the class paths (test-only AARs onto the test one), compiles
# the resources with Debian's aapt into target/resources.ap_ and the libraries' R classes, and
# writes the file that points Robolectric at the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
gen=target/generated-sources/aapt
mkdir -p target/aars "$gen" target/classes target/test-classes/com/android/tools
res=(); assets=(); packages=()

unpack() { # aar, classes dir
  local dir=target/aars/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  fi
  [ "$2" = target/classes ] || return 0
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  return 0
}

main=$(tr ':' '\n' < target/aars-main.txt)
for aar in $main; do unpack "$aar" target/classes; done
for aar in $(tr ':' '\n' < target/aars-test.txt); do
  grep -qxF "$aar" <<<"$main" || unpack "$aar" target/test-classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets "${assets[@]}" -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F target/resources.ap_
# src/main/java/com/code/files/R.java stays the app's R; res/values/public.xml gives its ids.
rm -f "$gen/com/code/files/R.java"

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.code.files
EOF
