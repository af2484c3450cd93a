#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
#  - target/app-src: src/main/java linked file by file, less the paths in build/left-out.txt
#    (first-commit files not in the build yet); kotlinc and javac compile this tree
#  - main AARs: classes.jar (+ libs/*.jar) unzipped into target/classes, res/ kept for aapt
#  - test-only AARs (androidx.test:monitor ...): classes into target/aar-test-classes
#  - aapt: R.java for the app and every library package + resources.ap_ for Robolectric
set -euo pipefail
shopt -s nullglob
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r" "$target/app-src"
mkdir -p "$target/aar" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r" "$target/app-src"
(cd "$base" && find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | LC_ALL=C sort) > "$target/all-src.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$base/build/left-out.txt" | LC_ALL=C sort > "$target/left-out.txt"
LC_ALL=C comm -23 "$target/all-src.txt" "$target/left-out.txt" | while IFS= read -r f; do
  rel=${f#src/main/java/}
  mkdir -p "$target/app-src/$(dirname "$rel")"
  ln -s "$base/$f" "$target/app-src/$rel"
done
res=(); pkgs=()
for f in "$target"/aar-main/*.aar; do
  d=$target/aar/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$target/classes"; done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
for f in "$target"/aar-test/*.aar; do
  if [ -e "$target/aar-main/$(basename "$f")" ]; then continue; fi
  d=$target/aar/test-$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$target/aar-test-classes"; done
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I "$fw" --extra-packages "unnamed:$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
