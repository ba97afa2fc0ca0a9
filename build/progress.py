#!/usr/bin/env python3
"""Compiles the whole tree (src/main/java and stubs/), not only the build's set, without failing,
and prints its error counts and the files still left out of the build.

    python3 build/progress.py [--out DIR] [--quick]

--quick skips the Maven steps (the class path and R from an earlier run are used).
DIR (default target/progress) gets kotlin.txt and javac.txt (the compilers' output), errors.tsv
(one error a line: file, line, compiler, kind, message) and left-out.txt.
"""
import collections, glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")


def mvn(*args):
    subprocess.run(["mvn", "-q", "-B"] + list(args), cwd=ROOT, check=True)


def build_set():
    """Paths (relative to src/main/java) that the build compiles, as pom.xml's fileset picks them."""
    def patterns(name):
        with open(os.path.join(ROOT, "build", name)) as f:
            return [l.strip() for l in f if l.strip() and not l.startswith("#")]

    def matches(path, pattern):
        rx = re.escape(pattern).replace(r"\*\*/", "(.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*")
        return re.fullmatch(rx, path) is not None

    inc, exc = patterns("sources.txt"), patterns("excluded.txt")
    found = set()
    for path in files(SRC, (".kt", ".java")):
        rel = os.path.relpath(path, SRC)
        if any(matches(rel, p) for p in inc) and not any(matches(rel, p) for p in exc):
            found.add(rel)
    return found


def files(root, endings):
    return sorted(p for p in glob.glob(os.path.join(root, "**", "*"), recursive=True) if p.endswith(endings))


def main():
    out = os.path.join(TARGET, "progress")
    if "--out" in sys.argv:
        out = os.path.abspath(sys.argv[sys.argv.index("--out") + 1])
    os.makedirs(out, exist_ok=True)
    cp_file, kc_file = os.path.join(TARGET, "classpath.txt"), os.path.join(TARGET, "kotlinc.txt")
    if "--quick" not in sys.argv or not os.path.exists(cp_file):
        mvn("generate-sources")
        mvn("dependency:build-classpath", "-Dmdep.outputFile=" + cp_file)
        mvn("-f", "build/kotlinc.xml", "dependency:build-classpath", "-Dmdep.outputFile=" + kc_file)
    cp = open(cp_file).read().strip() + os.pathsep + os.path.join(TARGET, "classes")
    kotlinc = open(kc_file).read().strip()
    parcelize = [p for p in kotlinc.split(os.pathsep) if "parcelize" in p][0]
    roots = [SRC, os.path.join(ROOT, "stubs"), os.path.join(TARGET, "generated-sources", "r")]
    roots = [r for r in roots if os.path.isdir(r)]
    kdir, jdir = os.path.join(out, "kotlin-classes"), os.path.join(out, "java-classes")
    # Files that build/excluded.txt leaves out (with its reasons) stay out here too.
    exc = [l.strip() for l in open(os.path.join(ROOT, "build", "excluded.txt")) if l.strip() and not l.startswith("#")]
    sources = [os.path.relpath(f, ROOT) for r in roots for f in files(r, (".kt", ".java"))
               if not any(re.fullmatch(re.escape(p).replace(r"\*\*/", "(.*/)?").replace(r"\*", "[^/]*"),
                                       os.path.relpath(f, SRC)) for p in exc)]
    with open(os.path.join(out, "kotlinc-files.txt"), "w") as f:
        f.write("\n".join(sources))
    with open(os.path.join(out, "kotlin.txt"), "w") as log:
        subprocess.run(["java", "-Xmx6g", "-Xss8m", "-cp", kotlinc, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-jvm-target", "17", "-Xplugin=" + parcelize, "-Xrender-internal-diagnostic-names",
                        "-nowarn", "-classpath", cp, "-d", kdir, "@" + os.path.join(out, "kotlinc-files.txt")],
                       stdout=log, stderr=subprocess.STDOUT, cwd=ROOT)
    java_files = [f for f in sources if f.endswith(".java")]
    args = os.path.join(out, "javac-files.txt")
    with open(args, "w") as f:
        f.write("\n".join(java_files))
    with open(os.path.join(out, "javac.txt"), "w") as log:
        subprocess.run(["javac", "-J-Xmx4g", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                        "-cp", cp + os.pathsep + kdir, "-d", jdir, "@" + args], stdout=log, stderr=subprocess.STDOUT, cwd=ROOT)
    errors = []
    for line in open(os.path.join(out, "kotlin.txt"), errors="replace"):
        m = re.match(r"(\S+\.(?:kt|java)):(\d+):\d+: error: (?:\[(\w+)\] )?(.*)", line.rstrip())
        if m:
            errors.append((m.group(1), m.group(2), "kotlin", m.group(3) or "", m.group(4)))
    for line in open(os.path.join(out, "javac.txt"), errors="replace"):
        m = re.match(r"(\S+\.java):(\d+): error: (.*)", line.rstrip())
        if m:
            kind = re.sub(r"[^a-z ]", "", m.group(3).split(":")[0]).strip().replace(" ", "_")[:40]
            errors.append([m.group(1), m.group(2), "javac", kind, m.group(3)])
        elif errors and errors[-1][2] == "javac" and line.strip().startswith("symbol:"):
            errors[-1][4] += " (" + line.strip() + ")"
    errors = [tuple(e) for e in errors]
    with open(os.path.join(out, "errors.tsv"), "w") as f:
        for e in errors:
            f.write("\t".join((os.path.relpath(os.path.join(ROOT, e[0]), ROOT),) + e[1:]) + "\n")
    left = sorted(set(os.path.relpath(p, SRC) for p in files(SRC, (".kt", ".java"))) - build_set())
    with open(os.path.join(out, "left-out.txt"), "w") as f:
        f.write("\n".join(left) + "\n")
    for compiler in ("kotlin", "javac"):
        mine = [e for e in errors if e[2] == compiler]
        print("%s: %d errors in %d files" % (compiler, len(mine), len(set(e[0] for e in mine))))
        for kind, n in collections.Counter(e[3] for e in mine).most_common(12):
            print("  %6d %s" % (n, kind))
    print("files left out of the build: %d (%s)" % (len(left), os.path.relpath(os.path.join(out, "left-out.txt"), ROOT)))


if __name__ == "__main__":
    main()
