#!/usr/bin/env python3
"""Copies Android res/ folders, rewritten so that Debian's aapt (aapt1, framework API 29) takes them.

Usage: fixres.py FRAMEWORK_ATTRS OUT NAME=RESDIR...
Each RESDIR is copied to OUT/NAME. Folders for API levels above 29 are left out; <id> tags become
<item type="id">; <macro>s are expanded; percent dimens become fraction items; android: attrs in
declare-styleable lose format=, and are dropped if the framework lacks them; every id a layout
names is declared up front, so forward @id/ references resolve.
"""
import os, re, shutil, sys

known = set(open(sys.argv[1]).read().split())
out = sys.argv[2]
libs = [a.split("=", 1) for a in sys.argv[3:]]


def too_new(folder):
    return any(int(m) > 29 for m in re.findall(r"-v(\d+)", folder))


macros = {}
for _, res in libs:
    for d in os.listdir(res):
        if d.startswith("values") and os.path.isdir(os.path.join(res, d)):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()


def fix(text, is_values):
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if is_values:
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"<id\b", '<item type="id"', text).replace("</id>", "</item>")
        text = re.sub(r'<dimen name="([^"]+)">\s*([0-9.]+%)\s*</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<attr [^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</attr>)',
                      lambda m: '<attr name="android:%s"/>' % m.group(1) if m.group(1) in known else "",
                      text, flags=re.S)
    return text


for name, res in libs:
    dest = os.path.join(out, name)
    os.makedirs(dest, exist_ok=True)
    ids = set()
    declared = set()
    for d in sorted(os.listdir(res)):
        src = os.path.join(res, d)
        if not os.path.isdir(src) or too_new(d):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(src):
            if not f.endswith(".xml"):
                shutil.copy(os.path.join(src, f), os.path.join(dest, d, f))
                continue
            text = fix(open(os.path.join(src, f), encoding="utf-8").read(), d.startswith("values"))
            if d.startswith("values"):
                declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
                declared.update(re.findall(r'<item name="([^"]+)" type="id"', text))
            else:
                ids.update(re.findall(r"@\+?id/([A-Za-z0-9_]+)", text))
            open(os.path.join(dest, d, f), "w", encoding="utf-8").write(text)
    missing = sorted(ids - declared)
    if missing:
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        with open(os.path.join(dest, "values", "zz_layout_ids.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in missing))
