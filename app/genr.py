#!/usr/bin/env python3
"""Writes an R class for each library package, holding just the names in that library's R.txt with
the values aapt gave them in the app (as Android's build does).  Usage: genr.py APP_R_TXT OUT PKG=R_TXT...
A styleable index a library names for an android: attribute that the API 29 framework lacks
(ColorStateListItem_android_lStar) takes the index of the library's attribute of the same name."""
import os, re, sys

def read(path):
    entries = {}
    if os.path.exists(path):
        for line in open(path):
            m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
            if m:
                entries[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return entries

app = read(sys.argv[1])
out = sys.argv[2]
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split("=", 1)
    lib = read(rtxt)
    types = {}
    for (rtype, name), (kind, _) in sorted(lib.items()):
        value = app.get((rtype, name))
        if value is None and rtype == "styleable" and "_android_" in name:
            value = app.get((rtype, name.replace("_android_", "_")))
        if value is None:
            value = (kind, "{ }" if kind == "int[]" else "0")
        else:
            value = (kind, value[1])
        types.setdefault(rtype, []).append("    public static %s %s = %s;" % (value[0], name, value[1]))
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for rtype, lines in sorted(types.items()):
            f.write("  public static final class %s {\n%s\n  }\n" % (rtype, "\n".join(lines)))
        f.write("}\n")
