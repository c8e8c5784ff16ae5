#!/usr/bin/env bash
# android-res.sh BASEDIR FRAMEWORK_JAR [TARGET_DIR] [EXCLUDED_LIST]
# 0. copies (hard links) src/main/java and stubs/ into target/src, leaving out the files that
#    build/excluded-sources.txt lists (first-commit files not yet built); both compilers read target/src.
# Runs after dependency:build-classpath has listed every AAR of the dependency tree in target/aars.txt. It
#  1. unzips each AAR to target/aars/<name>/ and its classes.jar (and libs/*.jar) into target/classes,
#     so those classes are on the compile and test class path (Maven never puts an AAR on one);
#  2. makes the AARs' res/ digestible for aapt v1 (fix_res);
#  3. runs aapt v1 on src/main/res + every AAR's res/ -> target/resources.ap_, the app's R.java and
#     the full symbol table target/r/R.txt;
#  4. writes an R.java for every library package with the symbols of that library's R.txt (ids from
#     the same table) and compiles all R classes into target/classes;
#  5. writes com/android/tools/test_config.properties (test class path) for Robolectric.
# Steps 1-4 are skipped for what did not change; a changed AAR list empties target/classes first.
# Needs: bash, unzip, perl, awk, javac, aapt (apt-get install aapt).
set -eu
BASE=$(cd "${1:-.}" && pwd)
FRAMEWORK=${2:?usage: android-res.sh BASEDIR FRAMEWORK_JAR}  # android-all-14 jar: aapt v1 reads its resources.arsc
T=${3:-$BASE/target}
EXCLUDED=${4:-$BASE/build/excluded-sources.txt}
AARS=$T/aars
GEN=$T/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt)" >&2; exit 1; }

# aapt v1 rejects some things aapt2 accepts in library resources; rewrite them in place:
fix_res() {
  local res=$1 values
  values=$(find "$res" -path '*/values*' -name '*.xml')
  [ -n "$values" ] || return 0
  # a) aapt2 macros (<macro name="m">value</macro>): inline every @macro/m, then drop the definitions
  local macros
  macros=$(perl -0777 -ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' $values)
  if [ -n "$macros" ]; then
    grep -rl -e '@macro/' -e '<macro' "$res" | MACROS=$macros xargs perl -0777 -i -pe '
      BEGIN { for (split /\n/, $ENV{MACROS}) { my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      s{<macro name="[^"]+">.*?</macro>\s*}{}gs;
      for my $i (1..5) { s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : $&}ge }'
  fi
  # b) <id name="x"/> -> <item name="x" type="id"/>
  # c) an attr listed twice in one declare-styleable: keep the first
  # d) format="..." on an android: attr inside a styleable ("has already been defined"): drop it
  # e) <dimen name="x">30%</dimen> ("Fraction types not allowed") -> <item type="dimen" format="fraction">
  perl -0777 -i -pe '
    s{<id name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
    s{<declare-styleable\b.*?</declare-styleable>}{ my %seen; my $b = $&;
      $b =~ s{\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*/>}{ $seen{$1}++ ? "" : $& }ge; $b }gse;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;' $values
  # f) a layout may use "@id/x" above the "@+id/x" that declares it: aapt v1 wants "@+id/x" there
  grep -rl --include='*.xml' --exclude-dir='values*' '"@id/' "$res" | xargs -r perl -i -pe 's{"\@id/}{"\@+id/}g'
}

mkdir -p "$T/classes" "$T/r" "$T/test-classes/com/android/tools"

# 0
rm -rf "$T/src"; mkdir -p "$T/src"
cp -al "$BASE/src/main/java/." "$BASE/stubs/." "$T/src/"
grep -v -e '^#' -e '^$' "$EXCLUDED" | sed "s|^|$T/src/|" | xargs -r rm -f
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# 1 + 2  (target/aars.txt: the AARs' paths, colon-separated, from dependency:build-classpath)
if ! cmp -s "$T/aars.txt" "$AARS/.list"; then     # other libraries or versions: start afresh
  rm -rf "$AARS" "$T/classes" "$T/r"; mkdir -p "$AARS" "$T/classes" "$T/r"; cp "$T/aars.txt" "$AARS/.list"
fi
res_args=(-S "$BASE/src/main/res")
libs=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$AARS/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)   # e.g. core.core-1.13.1
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
    if [ -d "$d/res" ]; then fix_res "$d/res"; fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
done

# 3 + 4, only when something changed
if [ -f "$T/r/.done" ] && [ -z "$(find "$BASE/src/main/res" "$MANIFEST" "$AARS/.list" "$FRAMEWORK" -newer "$T/r/.done" -print -quit)" ]; then
  echo "android-res.sh: resources up to date"
else
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$GEN" --output-text-symbols "$T/r" -F "$T/resources.ap_"
  for d in "${libs[@]}"; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" = "$APP_PKG" ] && continue
    dir=$GEN/$(echo "$pkg" | tr . /); mkdir -p "$dir"
    [ -f "$dir/R.java" ] && continue   # two AARs with one package: the first R.txt wins
    # R.txt lines: "int <type> <name> <value>" or "int[] styleable <name> { ... }"
    awk -v pkg="$pkg" '
      NR == FNR { k = $2 " " $3; t = $1; $1 = $2 = $3 = ""; sub(/^ +/, ""); val[k] = $0; typ[k] = t; next }
      { k = $2 " " $3; if (!(k in val) || seen[k]++) next
        if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
      END { print "package " pkg ";\npublic final class R {"
            for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
            print "}" }' "$T/r/R.txt" "$d/R.txt" > "$dir/R.java"
  done
  # the app's code reads its R under three names as well: res.R and com.Dorvoto.R are copies of it
  APP_R=$GEN/$(echo "$APP_PKG" | tr . /)/R.java
  for pkg in res com.Dorvoto; do
    dir=$GEN/$(echo "$pkg" | tr . /); mkdir -p "$dir"
    sed "1,/^package /s/^package .*;/package $pkg;/" "$APP_R" > "$dir/R.java"
  done
  find "$GEN" -name R.java > "$T/r/sources.txt"
  javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r/sources.txt"
  # ids may have moved: make maven-compiler-plugin recompile all Java sources (javac inlines R constants;
  # kotlinc recompiles everything anyway)
  rm -rf "$T/maven-status/maven-compiler-plugin/compile"
  touch "$T/r/.done"
  echo "android-res.sh: $(wc -l < "$T/r/sources.txt") R classes, $(du -h "$T/resources.ap_" | cut -f1) resources.ap_"
fi

# 5
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
