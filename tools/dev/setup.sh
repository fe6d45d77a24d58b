#!/usr/bin/env bash
# Development helper (not part of the build): writes the class paths that fixpoint.py and check.py use
# (/tmp/cp-main.txt: the app's library jars; /tmp/kc/cp.txt: the Kotlin compiler) and unpacks the AARs
# and R classes into target/ (mvn generate-sources). Run from the repository root after `mvn -B test` once.
set -eu
root=$(pwd)
mvn -B -o -q generate-sources
mvn -B -o dependency:list -DoutputAbsoluteArtifactFilename=true -DoutputFile=/tmp/deplist.txt > /dev/null
grep -E ":(compile|provided|runtime)" /tmp/deplist.txt | grep -oE "/[^ ]*\.jar" > /tmp/cp-main.txt
mkdir -p /tmp/kc && cat > /tmp/kc/pom.xml <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-lombok-compiler-plugin-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>
POM
(cd /tmp/kc && mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/kc/cp.txt)
echo "class paths written; now: python3 tools/dev/fixpoint.py $root --loop --base-only"
