#!/usr/bin/env bash
# The app module's generate-sources step:
#  1. copies the first-commit sources named in build/compiled-sources.txt to TARGET/staged-src
#     (a line is a file or a folder below src/main/java; a line "!path" leaves that path out);
#  2. runs Debian's aapt over src/main/res, the manifest and every AAR's res/, making the R classes
#     (TARGET/generated-sources/r) and the resource package Robolectric loads (TARGET/resources.ap_);
#  3. writes com/android/tools/test_config.properties, which points Robolectric at them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$1
libs=$root/android-libs/target
src=$root/src/main/java
rm -rf "$t/staged-src" "$t/generated-sources/r"
mkdir -p "$t/staged-src" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

excludes=()
while read -r line; do
  case "$line" in ''|'#'*) ;; '!'*) excludes+=("${line#!}") ;; esac
done < "$root/build/compiled-sources.txt"
while read -r line; do
  case "$line" in ''|'#'*|'!'*) continue ;; esac
  (cd "$src" && find "$line" -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
    for x in "${excludes[@]}"; do case "$f" in "$x"*) continue 2 ;; esac; done
    mkdir -p "$t/staged-src/$(dirname "$f")"
    cp "$src/$f" "$t/staged-src/$f"
  done
done < "$root/build/compiled-sources.txt"

res_args=(-S "$root/src/main/res")
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
for d in "$libs"/aar/*/res; do res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -J "$t/generated-sources/r" -F "$t/resources.ap_"
main_r=$t/generated-sources/r/com/gardenor/ccgsocle/R.java
# aapt 1 cannot make the API 31 attr android:lStar; core reads its index beside its own lStar
perl -pi -e 's/^(\s*public static final int ColorStateListItem_)lStar( ?= ?\d+;)/$1lStar$2\n$1android_lStar$2/;
  s/^(\s*public static) final (class)/$1 $2/' "$main_r"
# Every library package's R (the AARs' and those in build/r-packages.txt) is the app's R: the same
# resources under the same ids, so each of its classes extends the app's; a package marked "full"
# in build/r-packages.txt (its code looks fields up by reflection) gets a copy of the app's R.
types=$(sed -n 's/^\s*public static class \([a-z]*\) {$/\1/p' "$main_r")
cat "$libs/aar-packages.txt" "$root/build/r-packages.txt" | sort -u | while read -r pkg kind; do
  [ -n "$pkg" ] && [ "$pkg" != com.gardenor.ccgsocle ] || continue
  out=$t/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  if [ "$kind" = full ]; then
    sed "s/^package com\.gardenor\.ccgsocle;/package $pkg;/" "$main_r" > "$out"
    continue
  fi
  { echo "package $pkg;"; echo "public final class R {"
    for ty in $types; do echo "  public static class $ty extends com.gardenor.ccgsocle.R.$ty {}"; done
    echo "}"; } > "$out"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.gardenor.ccgsocle
PROPS
