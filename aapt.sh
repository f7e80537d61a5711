#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes go to target/classes, its res/ is
# linked with the app's by Debian's aapt (androidx res left out), which writes R for the app and
# each library package, and the resource APK that Robolectric loads (see test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res) pkgs=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx res (from Firebase's tree) repeats the support library's attributes in other formats.
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && [[ $pkg != androidx.* ]]; then
    res+=(-S "$dir/res") pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
