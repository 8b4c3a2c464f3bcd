#!/bin/bash
# Builds the resource package with Debian's aapt and compiles R.java into out/, then tests that
# aapt gives each constant of R.java its value and that Android reads the app's label and icon.
set -e
R=src/main/java/com/elsavan/hunter/instinct/R.java
rm -rf out && mkdir -p out/classes
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk \
  -F out/app.apk -J out --output-text-symbols out
javac -d out/classes $R
pass=0 fail=0
check() { [ "$1" = "$2" ] && ((++pass)) || { ((++fail)); echo "FAIL: want $1, got ${2:-nothing}"; }; }
got=$(while read -r _ c n v; do echo "$c $n $((v))"; done < out/R.txt)
while read -r c n v; do check "$c $n $v" "$(grep "^$c $n " <<< "$got")"; done < <(awk '/ class /{c=$5} / int /{print c, $5, $7+0}' $R)
check "application: label='Program' icon='res/drawable/app_icon.png'" "$(aapt dump badging out/app.apk | grep ^application:)"
echo "$pass passed, $fail failed"
((!fail))
