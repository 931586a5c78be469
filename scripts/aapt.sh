#!/bin/bash
# Links the app's resources with the AARs' ones into com.marryyou.R (and each AAR package's R) and
# target/resources.ap_, and puts the AARs' classes into target/classes. Maven runs it in generate-sources.
set -e
cd "$(dirname "$0")/.."
for a in target/aars/*.aar; do
  n=$(basename "$a" .aar)
  [ -d "target/aar/$n" ] || { mkdir -p "target/aar/$n"; unzip -qo "$a" -d "target/aar/$n"; }
done
res=(-S src/main/res); pkgs=()
for d in target/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); [ -n "$p" ] && pkgs+=("$p"); fi
done
mkdir -p target/generated-sources/r target/classes target/empty-sourcepath
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
for j in target/aar/*/classes.jar; do (cd target/classes && unzip -qo "../../$j" -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]); done
mkdir -p target/test-classes/com/android/tools
echo "android_resource_apk=$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
