#!/usr/bin/env bash
# Makes the app's R classes and the resource package Robolectric loads with Debian's aapt, and builds
# libnative-lib.so with gcc.  Usage: resources.sh ROOT AAR_DIR TARGET JAVA_HOME
set -euo pipefail
root=$1 aars=$2 target=$3 jdk=$4
here=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/res-work
rm -rf "$work" "$target/generated-sources/r" "$target/generated-sources/r-libs"
mkdir -p "$work" "$target/generated-sources/r" "$target/native"

aapt dump resources "$framework" | grep -oE "spec resource 0x[0-9a-f]+ android:attr/[A-Za-z_0-9]+" \
  | sed 's/.*attr\///' | sort -u > "$work/framework-attrs.txt"

# The app's res first (it wins), then every library's.
args=(app="$root/src/main/res")
packages=()
for lib in "$aars"/*/; do
  name=$(basename "$lib")
  pkg=$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$lib/res" ] && args+=("$name=$lib/res")
  if [ -s "$lib/R.txt" ] || [ -d "$lib/res" ]; then packages+=("$pkg=$lib/R.txt"); fi
done
python3 "$here/fixres.py" "$work/framework-attrs.txt" "$work/res" "${args[@]}"

sflags=(-S "$work/res/app")
for a in "${args[@]:1}"; do sflags+=(-S "$work/res/${a%%=*}"); done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${sflags[@]}" -A "$root/src/main/assets" \
  --custom-package com.dralato.alltranslatorlite \
  -J "$target/generated-sources/r" --output-text-symbols "$work" -F "$target/resources.ap_"

python3 "$here/genr.py" "$work/R.txt" "$target/generated-sources/r-libs" "${packages[@]}"

gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$target/native/libnative-lib.so" "$root/src/main/cpp/native-lib.c"
