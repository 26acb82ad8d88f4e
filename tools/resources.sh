#!/usr/bin/env bash
# Builds the app's resources without Gradle: unpacks every AAR that Maven copied to target/aarfiles,
# puts its classes on the class path (target/classes), compiles its res/ and the app's with aapt2,
# links them against Debian's framework-res.apk and writes R for the app and each library package,
# and the resource file Robolectric reads (target/resources.ap_), with the app's bundled assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/rc $T/generated-sources/r
mkdir -p $T/aar $T/rc $T/classes $T/generated-sources/r
packages=()
inputs=()
for f in $T/aarfiles/*.aar; do
  name=$(basename "$f" .aar)
  dir=$T/aar/$name
  unzip -q -o "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $T/classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/rc/$name.zip
    inputs+=(-R $T/rc/$name.zip)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/rc/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${inputs[@]}" -R $T/rc/app.zip \
  -A src/main/assets --auto-add-overlay --java $T/generated-sources/r --extra-packages "$extra" -o $T/resources.ap_
