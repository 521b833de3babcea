#!/bin/sh
# Starts the example console (see README) in run/, reading its lines from standard input.
root=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$root/run" && cd "$root/run" || exit 1
exec java -Xshare:off -Djava.system.class.loader=net.fabricmc.loader.impl.launch.MixinClassLoader \
  -cp "$root/mod/target/cobblemonjob-1.0.0.jar:$root/mod/target/lib/*" example.Console
