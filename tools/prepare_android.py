#!/usr/bin/env python3
"""Make Android libraries usable from a plain Maven build.

Usage: prepare_android.py BASEDIR TARGET
Reads TARGET/aar-{main,provided,test}.txt (AAR paths written by
maven-dependency-plugin:build-classpath, in Maven's dependency order), then
 1. unpacks each AAR into TARGET/aar/NAME and the classes of its classes.jar
    (and libs/*.jar) into TARGET/classes (test-only AARs: TARGET/test-classes);
    provided-scope AARs are compile-only: their classes, not their resources,
 2. rewrites the AARs' aapt2-era resources into what Debian's aapt (v1) accepts,
 3. runs aapt: R.java for the app and every library package into
    TARGET/generated-sources/r, and the resource APK TARGET/resources.ap_ (with src/main/assets).
Env: AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target = sys.argv[1], sys.argv[2]
aapt = os.environ.get("AAPT", "aapt")
framework = os.environ.get("ANDROID_FRAMEWORK_RES",
                           "/usr/share/android-framework-res/framework-res.apk")
if not shutil.which(aapt) or not os.path.exists(framework):
    sys.exit("prepare_android: needs aapt and %s (apt-get install aapt android-framework-res)" % framework)

unpacked = os.path.join(target, "aar")
shutil.rmtree(unpacked, ignore_errors=True)


def aar_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith(".aar")] if text else []


done = set()
libs = []  # unpacked AAR dirs whose resources count, Maven order (a library before its dependencies)
for listing, dest in (("aar-main.txt", "classes"), ("aar-provided.txt", "classes"), ("aar-test.txt", "test-classes")):
    for aar in aar_list(listing):
        if aar in done:  # the test listing repeats the provided ones
            continue
        done.add(aar)
        d = os.path.join(unpacked, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar"))):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(target, dest))
        if listing != "aar-provided.txt":
            libs.append(d)

# --- aapt2 -> aapt fixes -------------------------------------------------------
dump = subprocess.run([aapt, "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))
unknown = set()


def fix_values(text):
    # aapt2 writes <id name="x"/>; aapt wants <item type="id" name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    # ... and <font name="x">@font/y</font>, which aapt wants as an <item type="font">
    text = re.sub(r'<font\s+name="([^"]+)"\s*>(.*?)</font>', r'<item type="font" name="\1">\2</item>', text)

    def attr(m):  # <attr ... name="android:x" .../> inside declare-styleable
        a = m.group(0)
        n = m.group(1)
        a = re.sub(r'\s+format="[^"]*"', "", a)  # aapt: a format re-defines a framework attr
        if n not in known:  # newer than the framework: keep the R field name, drop the link
            unknown.add(n)
            a = a.replace('name="android:%s"' % n, 'name="android_%s"' % n)
        return a
    text = re.sub(r'<attr\b[^>]*\bname="android:(\w+)"[^>]*/>', attr, text)

    def item(m):  # style items naming attributes newer than the framework
        return "" if m.group(1) not in known else m.group(0)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)

    def styleable(m):  # aapt rejects an attr listed twice in one styleable
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            k = re.search(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>', line)
            if k:
                if k.group(1) in seen:
                    continue
                seen.add(k.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


def fix_xml(text):
    def a(m):
        return "" if m.group(1) not in known else m.group(0)
    return re.sub(r'\s+android:(\w+)="[^"]*"', a, text)


for d in libs:
    for f in glob.glob(os.path.join(d, "res", "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(f))
        new = fix_values(text) if folder.startswith("values") else fix_xml(text)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)

res_dirs = [os.path.join(base, "src", "main", "res")]
res_dirs += [os.path.join(d, "res") for d in libs if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res"))]
if unknown:
    compat = os.path.join(target, "aapt-compat-res", "values")
    os.makedirs(compat, exist_ok=True)
    with open(os.path.join(compat, "android_compat_attrs.xml"), "w") as out:
        out.write("<resources>\n%s</resources>\n" % "".join('  <attr name="android_%s"/>\n' % n for n in sorted(unknown)))
    res_dirs.append(os.path.dirname(compat))

packages = []
for d in libs:
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = [aapt, "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
       "--extra-packages", ":".join(packages)]
for r in res_dirs:
    cmd += ["-S", r]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)
print("prepare_android: %d AARs, R for %d library packages, %d newer-than-framework attrs renamed: %s"
      % (len(libs), len(packages), len(unknown), " ".join(sorted(unknown))))
