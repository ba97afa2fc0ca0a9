#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs it in generate-sources.

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar (classes,
   and the .kotlin_module files that kotlinc needs to see top-level functions) into
   target/classes, so that kotlinc, javac and the tests see them; its res/ and manifest into
   target/aar/<name>/.
2. Compiles src/main/res with the libraries' res/ by Debian's aapt against API 29's
   framework-res.apk: target/resources.ap_, the app's R (target/generated-sources/r) and, compiled
   into target/classes, an R for every library package with the symbols of its R.txt.
3. Writes com/android/tools/test_config.properties, which points Robolectric at that apk.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP = "au.com.dortelio"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    known = None
    classes = os.path.join(TARGET, "classes")
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(out, ".unpacked")
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                    z.extract(entry, out)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = z.extract(entry, out)
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes, [e for e in j.namelist()
                                               if not e.endswith("/") and e != "META-INF/MANIFEST.MF"])
        if os.path.isdir(os.path.join(out, "res")):
            known = known or framework_attrs()
            fix_res(os.path.join(out, "res"), known)
        open(stamp, "w").close()


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", dump))


def fix_res(res, known):
    """Rewrites what aapt2 wrote into AARs in the forms that aapt 10 reads: <id> as an id item,
    <macro> inlined where it is used, and android: attrs in a styleable without a format."""
    macros, files = {}, []
    for folder in glob.glob(os.path.join(res, "*-v*")):
        level = re.search(r"-v(\d+)$", folder)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(folder)
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
        files.append((path, text))
    for path, text in files:
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                     lambda m: m.group(0) if m.group(1) in known else "", new)
        new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                     lambda m: m.group(0) if m.group(1) in known else "", new)
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        m = re.search(r'package\s*=\s*"([^"]+)"', f.read())
    return m.group(1) if m else None


def read_r(path):
    """The app's R.java as {(type, name): value text}."""
    values, kind = {}, None
    with open(path, encoding="utf-8") as f:
        text = re.sub(r"/\*.*?\*/", "", f.read(), flags=re.S)
    for m in re.finditer(r"class (\w+) \{|int(\[\])? (\w+)\s*=\s*([^;]+);", text):
        if m.group(1):
            kind = m.group(1)
        else:
            values[(kind, m.group(3))] = m.group(4).strip()
    return values


def library_r(values, libs, out):
    """An R class for each library package, holding the symbols of its R.txt with the app's ids,
    as a library's R is built into an app."""
    sources = []
    for pkg, lib in libs:
        symbols = os.path.join(lib, "R.txt")
        if pkg == APP or not os.path.exists(symbols):
            continue
        kinds = {}
        with open(symbols, encoding="utf-8") as f:
            for line in f:
                parts = line.split()
                if len(parts) >= 3:
                    array = parts[0] == "int[]"
                    value = values.get((parts[1], parts[2]), "{}" if array else "0")
                    kinds.setdefault(parts[1], []).append(
                        "public static final int%s %s=%s;" % ("[]" if array else "", parts[2], value))
        path = os.path.join(out, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\npublic final class R {\n" % pkg)
            for kind, fields in kinds.items():
                f.write("public static final class %s {\n%s\n}\n" % (kind, "\n".join(fields)))
            f.write("}\n")
        sources.append(path)
    return sources


def compile_resources():
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    res_dirs = [os.path.join(ROOT, "src", "main", "res")]
    libs = []
    for lib in sorted(glob.glob(os.path.join(TARGET, "aar", "*"))):
        if os.path.isdir(os.path.join(lib, "res")):
            res_dirs.append(os.path.join(lib, "res"))
        pkg = package_of(os.path.join(lib, "AndroidManifest.xml"))
        if pkg:
            libs.append((pkg, lib))
    raw = os.path.join(TARGET, "r-raw")
    shutil.rmtree(raw, ignore_errors=True)
    os.makedirs(raw)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", raw, "-F", apk]
    for d in res_dirs:
        cmd += ["-S", d]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    app_r = os.path.join(raw, *APP.split("."), "R.java")
    gen = os.path.join(TARGET, "generated-sources", "r", *APP.split("."))
    os.makedirs(gen, exist_ok=True)
    shutil.copy(app_r, gen)
    lib_src = os.path.join(TARGET, "r-libs")
    shutil.rmtree(lib_src, ignore_errors=True)
    sources = library_r(read_r(app_r), libs, lib_src)
    javac = os.path.join(os.environ["JAVA_HOME"], "bin", "javac") if "JAVA_HOME" in os.environ else "javac"
    if subprocess.run([javac, "-nowarn", "-d", os.path.join(TARGET, "classes")] + sources).returncode:
        sys.exit("javac of the libraries' R failed")
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, manifest, APP))


if __name__ == "__main__":
    unpack_aars()
    compile_resources()
