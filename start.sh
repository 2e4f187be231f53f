#!/usr/bin/env bash
# The start: runs the backend stand-in on localhost:8765, then the app's launcher activity under
# Robolectric (the Android host here), with the Firebase stand-in reading stubs/database.json.
set -eu
cd "$(dirname "$0")"
python3 stubs/backend.py 8765 &
backend=$!
trap 'kill $backend' EXIT
mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
