#!/usr/bin/env bash
# Unpacks every AAR in $1/aar-files: classes.jar and libs/*.jar into $1/classes (this module's jar),
# all else but jni/ (res/, R.txt, the manifest, ...) into $1/aar/<name>/ for the app's resource step.
set -euo pipefail
target=$1
rm -rf "$target/aar"
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$f" -x 'jni/*' -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' -d "$target/classes" >/dev/null
  done
  rm -rf "$dir"/classes.jar "$dir"/libs
done
