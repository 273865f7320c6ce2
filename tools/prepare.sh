#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aars
# (classes into target/classes, res for aapt), then lets Debian's aapt build R for the app and for
# every library package, and the compiled resources that Robolectric loads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
aars=target/aars
gen=target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes "$gen" target/assets
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt refuses <id name=".."/>, a format on attrs of the android namespace, and android:lStar,
    # which framework-res.apk (API 29) does not define.
    { find "$dir/res" -path '*/values*' -name '*.xml' 2>/dev/null || true; } | xargs -r perl -pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g; s/<attr name="android:lStar"\/>//g'
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A target/assets -I "$framework" -J "$gen" -F target/app.ap_ --extra-packages "$extra"
# androidx.core reads ColorStateListItem_android_lStar, dropped above: let it read the app's lStar.
grep -rl 'int ColorStateListItem_lStar = ' "$gen" | xargs -r perl -pi -e \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar = (\d+);/$&\n$1public static $2int ColorStateListItem_android_lStar = $3;/'
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/app.ap_
android_merged_assets=$top/target/assets
android_custom_package=com.dordevan.daquan
PROPS
