#!/bin/bash
# AAR classes -> target/(test-)classes; aapt: app+AAR res -> R.java (app + AAR packages), target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")/.."  # run by the pom (generate-sources)
T=target; A=$T/aar; OUT=$T/generated-sources/aapt
FW=/usr/share/android-framework-res/framework-res.apk   # API 29
mkdir -p $T/classes $T/test-classes
RES=(-S src/main/res)
# app packages whose code names R (aapt writes their R too; never com.cs.bd.album/camera.oldFace/modular, whose R is kept by hand)
PKGS=(com.cs.bd.camera.intro com.cs.bd.common com.cs.bd.flavors com.cs.bd.genderSwap com.cs.bd.setting)
for aar in $A/main/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -q -o "$aar" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then  # aapt1 fix-ups (aapt2-only syntax)
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    RES+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in $A/test/*.aar; do
  [ -f "$aar" ] || continue; d=${aar%.aar}
  [ -d "$d" ] || unzip -q -o "$aar" classes.jar 'libs/*' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/test-classes; done
done
# attrs newer than API 29 as extra package "android" (-x => 0x01), real ids: javap -constants 'android.R$attr'
X=$T/fwx; mkdir -p $X/res/values
echo '<manifest package="android"/>' > $X/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $X/res/values/attrs.xml
aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -F $X/fwx.apk
rm -rf "$OUT"; mkdir -p "$OUT"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" -I $X/fwx.apk "${RES[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -J "$OUT" -F $T/resources.ap_ --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  2> >(grep -v 'ResourceType W' >&2)
