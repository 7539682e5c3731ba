# Sourced by .ci/run and the README's commands: a JDK of 21 or later (Robolectric's SDK 35 needs it)
# and the memory that the whole-tree Kotlin compile takes.
if [ -z "${JAVA_HOME:-}" ] || ! "$JAVA_HOME/bin/java" -version 2>&1 | grep -qE 'version "(2[1-9]|[3-9][0-9])'; then
  for j in $(ls -d /usr/lib/jvm/*/ 2>/dev/null | sort -rV); do
    if "$j/bin/java" -version 2>&1 | grep -qE 'version "(2[1-9]|[3-9][0-9])'; then
      export JAVA_HOME="${j%/}"
      break
    fi
  done
fi
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx14g -Xss8m}"
