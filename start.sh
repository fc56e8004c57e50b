#!/usr/bin/env bash
# The program's start: the launcher under Robolectric; an argument opens that entry (1-based).
cd "$(dirname "$0")" && mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dentry="${1:-}"
