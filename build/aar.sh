#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: classes go to target/classes (so javac, kotlinc
# and surefire see them), resources stay per library for aapt. Then aapt makes R.java for the app and
# every package whose R the code imports, plus the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/robolectric-config/com/android/tools"
stamp="$T/aar/.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/aar.sh -newer "$stamp" 2>/dev/null | head -1)" ] || [ -n "$(find "$T/aars" -newer "$stamp" | head -1)" ]; then
  res_args=()
  pkgs=()
  for aar in "$T"/aars/*.aar "$T"/aars-classes-only/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    case "$aar" in *aars-classes-only*) continue;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt 1 reads <attr format=… name="android:…"> inside a styleable as a redefinition
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      res_args+=(-S "$dir/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  done
  # packages of the app whose R the code imports
  pkgs+=(com.lorlarel.lib_pay com.nj.baijiayun.module_common com.nj.baijiayun.module_public com.nj.baijiayun.module_main
         com.nj.baijiayun.module_course com.nj.baijiayun.module_download com.nj.baijiayun.sdk_player
         com.baijiayun.liveuibase com.baijiayun.videoplayer.ui com.baijiayun.live.ui)
  extra=$(IFS=:; echo "${pkgs[*]}")
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --non-constant-id --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FW" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
  touch "$stamp"
fi
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lorlarel.xuedawangxiao
PROPS
