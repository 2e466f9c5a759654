#!/usr/bin/env bash
# The build's Android step, run by the pom before the compile (generate-sources):
#  1. takes apart the AARs that Maven copied to target/aars: each classes.jar goes into
#     target/classes, where javac, kotlinc and the tests find it; each res/ goes to aapt;
#  2. makes R (for the app, its module packages and the libraries) and the resource package
#     that Robolectric loads, with Debian's aapt;
#  3. lays out under target/stage the staged part of src/main/java and stubs/, named in
#     build/stage.txt, one link a file.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# The app's module packages that have an R of their own.
pkgs=(com.ss.android.ugc.aweme com.bytedance.creativex.mediaimport com.ss.android.ugc.aweme.emoji com.ss.android.ugc.aweme.im.saas.pack
  com.ss.android.ugc.sicily.comment com.ss.android.ugc.sicily.share.impl com.ss.android.ugc.sicily.search
  com.ss.android.ugc.sicily.message com.ss.android.ugc.sicily.slides com.ss.android.ugc.sicily.common
  com.ss.android.ugc.sicily.account.impl com.ss.android.ugc.sicily.homepage com.ss.android.ugc.sicily.video
  com.ss.android.ugc.sicily.combinepage com.ss.android.bytedcert com.bytedance.scene.ui
  com.ss.android.ugc.sicily.publish com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack
  com.ss.android.ugc.sicily.sticker com.ss.android.ugc.sicily.common.ui)
res=(-S "$root/src/main/res")

mkdir -p "$target/classes" "$target/aar" "$target/res"
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt reads an id only in its older form, <item type="id">.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/res/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

rm -rf "$target/stage" && mkdir -p "$target/stage"
grep -v '^\s*\(#\|$\)' "$root/build/stage.txt" | while read -r path; do
  case "$path" in
    stubs/*) base=$root/stubs; path=${path#stubs/} ;;
    *) base=$root/src/main/java ;;
  esac
  (cd "$base" && find "$path" -name '*.java' -o -name '*.kt') | while read -r file; do
    mkdir -p "$(dirname "$target/stage/$file")"
    ln -s "$base/$file" "$target/stage/$file"
  done
done
