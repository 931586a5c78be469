#!/bin/bash
# The census: compiles the whole tree (src/main/java, stubs/java and R), excludes or not, and lists
# every error in target/census/errors.txt, then prints the number of errors per package.
set -e
cd "$(dirname "$0")/.."
mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/census/classpath.txt >/dev/null
out=target/census
rm -rf "$out/classes" && mkdir -p "$out/classes" target/empty-sourcepath
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out/sources.txt"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
  -sourcepath target/empty-sourcepath -cp "target/classes:$(cat $out/classpath.txt)" \
  -d "$out/classes" @"$out/sources.txt" > "$out/errors.txt" 2>&1 || true
grep -E '^[^ ].*\.java:[0-9]+: error:' "$out/errors.txt" | sed -E 's#^(src/main/java|stubs/java|target/generated-sources/r)/##; s#/[^/]*\.java:.*##; s#/#.#g' \
  | sort | uniq -c | sort -k2
echo "total: $(grep -cE '\.java:[0-9]+: error:' "$out/errors.txt") errors (list: $out/errors.txt)"
