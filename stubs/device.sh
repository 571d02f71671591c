#!/bin/sh
# Device stand-in: lays out on this machine what a rooted Android device has and the app names.
# /system/bin/sh and chmod, /data as an ext4 mount point (a bind mount of itself), the app's
# installed data dir, and internal storage /data/media/0 seen as /storage/emulated/0.
# A layout that is already there stays as it is. Run it as root.
set -e
mkdir -p /system/bin /data/data/in.co.telrato.nodelete /data/media/0/DCIM /storage
[ -e /system/bin/sh ] || ln -s /bin/sh /system/bin/sh
[ -e /system/bin/chmod ] || ln -s /bin/chmod /system/bin/chmod
grep -q ' /data /data ' /proc/self/mountinfo || mount --bind /data /data
[ -e /storage/emulated ] || ln -s /data/media /storage/emulated
