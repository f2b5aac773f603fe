#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: classes into target/classes, resources into aapt's run.
set -e
cd target
mkdir -p classes generated-sources/r
S=""; P="com.zendesk.sdk"
for f in aar/*.aar; do
  [ -e "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf ../../"$f")
  (cd classes && jar xf ../"$d"/classes.jar)
  if [ -d "$d/res" ]; then
    find "$d/res" -name "*.xml" -exec sed -i -e "s/<id name=/<item type=\"id\" name=/" -e "/android:lStar/d" {} +
    S="$S -S $d/res"
  fi
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
A=""; [ -d ../src/main/assets ] && A="-A ../src/main/assets"
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S $A \
  --extra-packages "$P" -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
