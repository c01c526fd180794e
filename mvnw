#!/bin/sh
# Runs Maven 3.9.9, which Tycho 4 needs, unpacked once from Maven Central by the installed mvn.
set -e
maven_home="$HOME/.m2/wrapper/apache-maven-3.9.9"
if [ ! -x "$maven_home/bin/mvn" ]; then
  # Run from an empty folder so that the old Maven does not load this Tycho build.
  (cd "$(mktemp -d)" && mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:unpack \
    -Dartifact=org.apache.maven:apache-maven:3.9.9:tar.gz:bin -DoutputDirectory="$HOME/.m2/wrapper")
fi
exec "$maven_home/bin/mvn" "$@"
