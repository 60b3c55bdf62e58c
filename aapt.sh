#!/bin/bash
# Unpacks the AARs' classes into target/classes and links all resources with Debian's aapt into R.java
# and an APK that Robolectric loads (see README.md).
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/classes/com/android/tools
res=(-S src/main/res); pk=(com.hyphenate.easeui com.jaren.lib)
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n; mkdir -p $d; (cd $d && unzip -qo "../../../$a")
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo "../aar-x/$n/classes.jar" -x 'META-INF/*' >/dev/null 2>&1 || true)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../aar-x/$n/libs/$(basename $j)" -x 'META-INF/*' >/dev/null 2>&1 || true); done
  # pictureselector: only its style classes are used; its layouts don't link with aapt 1
  case $n in pictureselector-*) continue;; esac
  # the support library's copies of androidx core's and coordinatorlayout's resources: the same names, but
  # aapt 1 refuses their enum attrs twice; its R classes (below) still get every name, from the androidx copies
  case $n in support-compat-28.*|coordinatorlayout-28.*) ;; *) [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && res+=(-S $d/res);; esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ ${extra:+--extra-packages $extra}
# aapt also writes a Manifest class for the manifest's <permission>s; the app has its own, under the names it uses
rm -f $T/generated-sources/r/com/mellavio/renrenjiang/Manifest.java
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mellavio.renrenjiang
P
