#!/usr/bin/env python3
"""Fast compile check outside Maven (development helper, not part of the build): finds the files that compile.

usage: fixpoint.py REPO [--loop] [--base-only] [--out DIR] [--classes DIR] [--gen DIR]
--base-only reads build/excluded.txt only up to its "Not in the build yet" part, so the loop finds every file
that compiles now; the files it leaves out are what that part of build/excluded.txt should list.
Copies REPO/src/main/java (+REPO/stubs) minus the patterns of REPO/build/excluded.txt to DIR/src,
runs kotlinc (Java sources for resolution) then javac (lombok as the only processor), and prints
the files with errors. With --loop it adds the failing files to an in-memory exclude set and repeats
until everything left compiles; it then prints the extra files (relative to src/main/java).
Needs: REPO/target/classes (AAR classes) and REPO/target/generated-sources/aapt from one
`mvn -B generate-sources`; /tmp/cp-main.txt (library jars), /tmp/kc/cp.txt (kotlin compiler): tools/dev/setup.sh.
"""
import os, re, shutil, subprocess, sys

repo = os.path.abspath(sys.argv[1])
loop = '--loop' in sys.argv
final = sys.argv[sys.argv.index('--out') + 1] if '--out' in sys.argv else '/tmp/fixpoint-' + os.path.basename(repo)
out = final + '-work'
kc = open('/tmp/kc/cp.txt').read().strip()
libs = [l.strip() for l in open('/tmp/cp-main.txt') if l.strip()]
lombok = [l for l in libs if 'lombok' in l][0]
lombok_kt = [p for p in kc.split(':') if 'lombok-compiler-plugin' in p][0]
classes = sys.argv[sys.argv.index('--classes') + 1] if '--classes' in sys.argv else repo + '/target/classes'
gen = sys.argv[sys.argv.index('--gen') + 1] if '--gen' in sys.argv else repo + '/target/generated-sources/aapt'
cp = ':'.join([classes] + libs)


def patterns():
    pats = []
    f = os.path.join(repo, 'build/excluded.txt')
    if os.path.exists(f):
        for line in open(f):
            line = line.strip()
            if '--base-only' in sys.argv and line.startswith('# Not in the build yet'):
                break
            if line and not line.startswith('#'):
                pats.append(line)
    return pats


def ant_match(path, pat):
    rx = ''
    i = 0
    while i < len(pat):
        if pat.startswith('**/', i):
            rx += '(?:.*/)?'; i += 3
        elif pat.startswith('**', i):
            rx += '.*'; i += 2
        elif pat[i] == '*':
            rx += '[^/]*'; i += 1
        elif pat[i] == '?':
            rx += '[^/]'; i += 1
        else:
            rx += re.escape(pat[i]); i += 1
    return re.fullmatch(rx, path) is not None


def collect(extra):
    pats = patterns()
    files = {}
    for base in ('stubs', 'src/main/java'):
        root = os.path.join(repo, base)
        for d, _, fs in os.walk(root):
            for f in fs:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                full = os.path.join(d, f)
                rel = os.path.relpath(full, root)
                if base == 'src/main/java' and (any(ant_match(rel, p) for p in pats) or rel in extra):
                    continue
                if base == 'stubs' and 'STUB:' + rel in extra:
                    continue
                files[full] = rel
    return files


def run(extra, skip_kt=False):
    src = out + '/src'
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(src)
    files = collect(extra)
    back = {}
    for full, rel in files.items():
        dst = os.path.join(src, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(full, dst)
        back[dst] = full
    ktout = out + '-kt'
    bad = set()
    kts = [d for d in back if d.endswith('.kt')]
    if kts and not (skip_kt and os.path.isdir(ktout)):
        shutil.rmtree(ktout, ignore_errors=True)
        cmd = ['java', '-Xmx6g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', ktout, '-cp', cp,
               '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-Xnullability-annotations=@android.annotation:warn',
               '-Xplugin=' + lombok_kt, '-nowarn', src, gen]
        r = subprocess.run(cmd, capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(out + '/kotlinc.log', 'w').write(log)
        for m in re.finditer(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):\d+:\d+: error', log, re.M):
            bad.add(m.group(1))
        if r.returncode != 0 and not bad:
            print(log[-3000:]); sys.exit(2)
        if bad:
            return bad, back, True
    javas = [d for d in back if d.endswith('.java')]
    for d, _, fs in os.walk(gen):
        javas += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    open(out + '/javac.args', 'w').write('\n'.join(javas))
    cmd = ['javac', '-J-Xmx6g', '-d', out + '/java', '-cp', cp + ':' + ktout, '-processorpath', lombok, '-nowarn',
           '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '@' + out + '/javac.args']
    r = subprocess.run(cmd, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(out + '/javac.log', 'w').write(log)
    for m in re.finditer(r'^(/[^:]+\.java):\d+: error', log, re.M):
        bad.add(m.group(1))
    if r.returncode != 0 and not bad:
        print(log[-3000:]); sys.exit(2)
    return bad, back, False


extra = set()
skip_kt = False
while True:
    bad, back, kt_failed = run(extra, skip_kt)
    rels = set()
    for b in bad:
        full = back.get(b)
        if full is None:
            print('error outside the sources:', b); continue
        if full.startswith(repo + '/stubs/'):
            rels.add('STUB:' + os.path.relpath(full, repo + '/stubs')); continue
        rels.add(os.path.relpath(full, repo + '/src/main/java'))
    print('round: %d files with errors' % len(rels), flush=True)
    for r in sorted(rels):
        print('  ', r)
    if not loop or not rels:
        break
    extra |= rels
    # a javac round: kotlinc need not run again unless a Kotlin file names one of the files just left out
    skip_kt = False
    if not kt_failed:
        names = set(os.path.basename(r).rsplit('.', 1)[0] for r in rels)
        ktsrc = ' '.join(open(d, errors='replace').read() for d in back if d.endswith('.kt') and back[d] not in bad)
        words = set(re.findall(r'[A-Za-z_][A-Za-z0-9_]*', ktsrc))
        skip_kt = not (names & words)
        if skip_kt:
            print('  (no Kotlin file names them: kotlinc skipped next round)', flush=True)
if loop:
    open(out + '/extra.txt', 'w').write('\n'.join(sorted(extra)) + '\n')
    print('extra excluded: %d (in %s/extra.txt)' % (len(extra), final))
if not rels:
    shutil.rmtree(final + '-old', ignore_errors=True)
    if os.path.exists(final):
        os.rename(final, final + '-old')
    if os.path.isdir(out + '-kt'):
        shutil.rmtree(out + '/kt', ignore_errors=True)
        shutil.copytree(out + '-kt', out + '/kt')
    os.rename(out, final)
    shutil.rmtree(final + '-old', ignore_errors=True)
