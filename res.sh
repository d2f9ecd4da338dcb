#!/bin/bash
# Unpack the AARs that maven-dependency-plugin copied to target/aars, put their classes on the
# class path (test-only AARs into target/test-classes), compile all resources with aapt2 and
# generate R.java for every library package; mirror src/main/java into target/src-main without the
# sources the pom lists as excluded (argument 3; argument 2 is the build directory).  Run from the module root.
set -euo pipefail
T=${2:-target}; X=$T/aar G=$T/generated-sources/r AAPT2=$T/aapt2/aapt2
chmod +x $AAPT2
if [ "$(uname -m)" != x86_64 ]; then   # aapt2 is an x86-64 binary: run it through qemu elsewhere
  aapt2() { qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 --library-path /usr/x86_64-linux-gnu/lib $AAPT2 "$@"; }
else
  aapt2() { $AAPT2 "$@"; }
fi
rm -rf $T/src-main; cp -a src/main/java $T/src-main
for e in ${3:-}; do (cd $T/src-main && rm -rf $e); done
FW=${1:-/usr/share/android-framework-res/framework-res.apk}   # android.jar-like -I: android-all jar or framework-res.apk
rm -rf $X $G $T/flat; mkdir -p $X $G $T/flat $T/classes $T/test-classes
R=() P=(com.obvadex.ads.mediation.adsdk com.dn.sdk)
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$X/$n; unzip -qo "$a" -d $d
  case $n in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  unzip -qo $d/classes.jar -d $out
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $T/flat/$n.zip; R+=(-R $T/flat/$n.zip); fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
python3 pin_ids.py src/main/java src/main/res $T/res-pins   # keeps every committed id at its value
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 compile --dir $T/res-pins -o $T/flat/pins.zip
echo "aapt2 link -I $FW"
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  "${R[@]}" -R $T/flat/app.zip -R $T/flat/pins.zip --auto-add-overlay --no-version-vectors \
  --java $G --extra-packages "$(IFS=:; echo "${P[*]}")"
# the committed R.java files are the R classes of their packages: drop aapt2's copies
(cd src/main/java && find . -name R.java) | while read -r f; do rm -f "$G/$f"; done
# Robolectric reads this from the test class path
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obvadex.chat\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(cd $T && pwd)/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
