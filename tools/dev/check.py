#!/usr/bin/env python3
"""Quick compile check of a few files (development helper, not part of the build); run from the repository root.

usage: python3 tools/dev/check.py FILE_OR_DIR [FILE_OR_DIR ...]
Compiles the given .java/.kt files (directories: every .java/.kt below) together, against the libraries,
the R classes and the classes of the last full build (/tmp/fixpoint-main/{kt,java}). Prints the errors.
Files that the given ones use and that are not in the last build must be given too (or they are errors).
"""
import os, subprocess, sys, tempfile

kc = open('/tmp/kc/cp.txt').read().strip()
libs = [l.strip() for l in open('/tmp/cp-main.txt') if l.strip()]
lombok = [l for l in libs if 'lombok' in l][0]
lombok_kt = [p for p in kc.split(':') if 'lombok-compiler-plugin' in p][0]
repo = os.getcwd()
last = '/tmp/fixpoint-main'
cp = ':'.join([repo + '/target/classes', last + '/kt', last + '/java'] + libs)
gen = repo + '/target/generated-sources/aapt'

files = []
for a in sys.argv[1:]:
    if os.path.isdir(a):
        for d, _, fs in os.walk(a):
            files += [os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt'))]
    else:
        files.append(a)
files = [os.path.abspath(f) for f in files]
kts = [f for f in files if f.endswith('.kt')]
javas = [f for f in files if f.endswith('.java')]
tmp = tempfile.mkdtemp(prefix='check-')
ok = True
if kts:
    r = subprocess.run(['java', '-Xmx3g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', tmp + '/kt', '-cp', cp,
                        '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-Xnullability-annotations=@android.annotation:warn',
                        '-Xplugin=' + lombok_kt, '-nowarn'] + kts + javas, capture_output=True, text=True)
    out = (r.stdout + r.stderr).strip()
    if out:
        print(out)
    ok = r.returncode == 0
if javas and ok:
    r = subprocess.run(['javac', '-J-Xmx3g', '-d', tmp + '/java', '-cp', cp + ':' + tmp + '/kt', '-processorpath', lombok,
                        '-nowarn', '-Xmaxerrs', '1000', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8'] + javas,
                       capture_output=True, text=True)
    out = (r.stdout + r.stderr).strip()
    if out:
        print(out)
    ok = r.returncode == 0
print('OK' if ok else 'FAILED')
sys.exit(0 if ok else 1)
