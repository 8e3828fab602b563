#!/bin/bash
# Mirrors src/main/java into <target dir>/src-main as symbolic links, less the files that stay out
# of the build: tools/excluded.txt lists them (a path, or a folder ending in /), one a line.
#   bash tools/sources.sh <target dir>
set -euo pipefail
T=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
D=$T/src-main
rm -rf "$D"; mkdir -p "$D"
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort |
  awk 'NR == FNR { if ($0 !~ /^#/ && NF) ex[n++] = $1; next }
       { for (i = 0; i < n; i++) if (index($0, ex[i]) == 1) next; print }' tools/excluded.txt - |
  while IFS= read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$D/$(dirname "$rel")"
    ln -s "$PWD/$f" "$D/$rel"
  done
