#!/usr/bin/env bash
# Unpacks the AARs that android-libs copied to TARGET/aars: classes into TARGET/classes (this
# module's jar), resources into TARGET/aar/NAME/res for the app's aapt step, with the changes that
# Debian's aapt 1 needs; lists every AAR's manifest package in TARGET/aar-packages.txt.
set -euo pipefail
t=$1
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes"
: > "$t/aar-packages.txt"
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/aar-packages.txt"
  [ -d "$d/res" ] || continue
  # aapt 1 knows no resource qualifier from API 30 on
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*(\/>|>\s*<\/id>)/<item type="id" name="$1"\/>/g;
    s/<attr (?:format="[^"]*" )?name="(android:[^"]*)"(?: format="[^"]*")?/<attr name="$1"/g;
    s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
    s/<attr name="android:lStar"\s*\/>//g;
  ' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
done
