#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Copies src/main/java less the files named in build-exclusions.txt to target/included-src, and the
   checked-in Java files in the form of Dagger's and Hilt's output to target/included-gen (so that
   kapt, which reads target/included-src, does not meet them beside its own output), less the
   component tree, the ViewModel and worker modules and the workers' assisted factories, which
   Dagger's processor reads in kapt.
2. Unpacks each AAR that Maven copied to target/aars: its classes (and libs/*.jar) into
   target/aar-classes, copied afresh into target/classes each build, its res/ compiled with aapt2.
3. Links the app's src/main/res with the AARs' res against Debian's framework-res.apk into
   target/resources.ap_, with the manifest less its tools:node="remove" elements (what a manifest
   merger leaves out; Robolectric reads that one too), pinning every id of the checked-in R.java
   files (--stable-ids).
4. Writes R for the app package (aapt2) and for each AAR package (from its R.txt, with the app's
   ids); no R for a package whose R.java is checked in.
5. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
6. With --drop-generated (process-sources, after kapt): drops each file that Dagger, Hilt or Moshi
   generated where a checked-in file stands at the same path under src/main/java.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
INC = os.path.join(T, 'included-src')
# the checked-in Java files in the form of Dagger's and Hilt's output: kapt is not shown them
INC_GEN = os.path.join(T, 'included-gen')
RES = os.path.join(ROOT, 'src/main/res')
SRC_MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
# what aapt2 and Robolectric read: the manifest less the elements it marks tools:node="remove"
MANIFEST = os.path.join(T, 'AndroidManifest.xml')
APP_PACKAGE = 'com.selsano.client.mpluscare'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Symbols newer than framework-res.apk (API 29) that AAR resources name, at android-all's ids.
NEWER_FRAMEWORK_SYMBOLS = os.path.join(ROOT, 'build/android-newer-symbols.txt')


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
        sys.exit(r.returncode)
    return r.stdout


def excluded():
    out = set()
    path = os.path.join(ROOT, 'build-exclusions.txt')
    if os.path.exists(path):
        for line in open(path):
            e = line.split('#', 1)[0].strip()
            if e:
                out.add(os.path.normpath(e))
    return out


# Checked-in Hilt output that no processor here writes (its annotations, @HiltViewModel, @HiltWorker,
# are absent) and that Dagger's processor reads in kapt: the component tree, the modules it lists and
# the workers' assisted factories (Dagger writes their _Impl); and the application's base, which Hilt
# writes only beside a component tree of its own.
DAGGER_INPUT = re.compile(r'(VivApplication_HiltComponents|Hilt_VivApplication|\w+_HiltModules?|\w+Worker\w*_AssistedFactory)\.java$')


def hilt_view_model(sub):
    """X_HiltModules.java whose X.kt is annotated @HiltViewModel: Hilt's processor writes it."""
    model = os.path.join(SRC, sub[:-len('_HiltModules.java')] + '.kt')
    return sub.endswith('_HiltModules.java') and os.path.exists(model) and \
        '@HiltViewModel' in open(model).read()


def processor_output(sub):
    """A checked-in Java file in the form of Dagger's or Hilt's output (kapt makes its own)."""
    name = os.path.basename(sub)
    return name.endswith('.java') and '/databinding/' not in '/' + sub and \
        ('_' in name or name.startswith('Hilt_') or name.startswith('Dagger')) and \
        (not DAGGER_INPUT.match(name) or hilt_view_model(sub))


def drop_generated():
    """Drops each file that kapt generated where a checked-in file stands at the same path."""
    for gen in ('kapt/compile', 'kaptKotlin/compile'):
        root = os.path.join(T, 'generated-sources', gen)
        for d, _, files in os.walk(root):
            for f in files:
                sub = os.path.relpath(os.path.join(d, f), root)
                if os.path.exists(os.path.join(SRC, sub)):
                    os.remove(os.path.join(d, f))


def copy_sources():
    skip = excluded()
    wanted = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, ROOT)
            if rel in skip:
                continue
            sub = os.path.relpath(src, SRC)
            dst = os.path.join(INC_GEN if processor_output(sub) else INC, sub)
            wanted.add(dst)
            st = os.stat(src)
            if os.path.exists(dst):
                dt = os.stat(dst)
                if dt.st_mtime == st.st_mtime and dt.st_size == st.st_size:
                    continue
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    for root in (INC, INC_GEN):
        for d, _, files in os.walk(root):
            for f in files:
                if os.path.join(d, f) not in wanted:
                    os.remove(os.path.join(d, f))


def fix_macros(resdir):
    """aapt2 2.19 knows no <macro>: put each macro's value where it is used, then drop it."""
    macros = {}
    files = glob.glob(os.path.join(resdir, '*', '*.xml'))
    pat = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
    for f in files:
        text = open(f, encoding='utf-8').read()
        if '<macro' in text:
            for name, value in pat.findall(text):
                macros[name] = value.strip()
            open(f, 'w', encoding='utf-8').write(pat.sub('', text))
    if not macros:
        return
    for f in files:
        text = open(f, encoding='utf-8').read()
        if '@macro/' in text:
            for _ in range(5):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            open(f, 'w', encoding='utf-8').write(text)


def unpack_aars():
    """Returns [(package, dir)] for each AAR."""
    out = []
    classes = os.path.join(T, 'aar-classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar', name)
        stamp = os.path.join(d, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            if os.path.isdir(os.path.join(d, 'res')):
                fix_macros(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        cstamp = os.path.join(classes, '.aar-' + name)
        if not os.path.exists(cstamp):
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/') and not n.startswith('META-INF/services/') \
                                    and not n.endswith('.kotlin_module'):
                                continue
                            z.extract(n, classes)
            open(cstamp, 'w').close()
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
        out.append((m.group(1), d))
    # target/classes starts each build from the AARs' classes alone: a class compiled earlier from a
    # file that is now left out must not stand in for it.
    shutil.rmtree(os.path.join(T, 'classes'), ignore_errors=True)
    run(['cp', '-a', classes, os.path.join(T, 'classes')])
    return out


def compile_res(resdir, out):
    files = sorted(f for f in glob.glob(os.path.join(resdir, '*', '*')) if os.path.isfile(f))
    if not files:
        return None
    key = hashlib.sha256(repr([(f, os.stat(f).st_mtime, os.stat(f).st_size) for f in files])
                         .encode()).hexdigest()
    stamp = out + '.key'
    if os.path.exists(out) and os.path.exists(stamp) and open(stamp).read() == key:
        return out
    if os.path.exists(out):
        os.remove(out)
    run(['aapt2', 'compile', '--dir', resdir, '-o', out])
    open(stamp, 'w').write(key)
    return out


def newer_framework_stub():
    """A small APK of package android holding the attrs and colours newer than API 29."""
    out = os.path.join(T, 'res', 'android-newer.apk')
    if os.path.exists(out) and os.stat(out).st_mtime >= os.stat(NEWER_FRAMEWORK_SYMBOLS).st_mtime:
        return out
    d = os.path.join(T, 'res', 'android-newer')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    values = ['<resources>']
    for line in open(NEWER_FRAMEWORK_SYMBOLS):
        if not line.strip() or line.startswith('#'):
            continue
        kind, name, rid = line.split()
        values.append(f'<public type="{kind}" name="{name}" id="{rid}"/>')
        values.append(f'<attr name="{name}" format="color|reference|float|dimension|integer|boolean|string|enum|flags"/>'
                      if kind == 'attr' else f'<color name="{name}">#ff000000</color>')
    values.append('</resources>')
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write('\n'.join(values))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    run(['aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', os.path.join(d, 'res.zip')])
    run(['aapt2', 'link', '-x', '-o', out, '--manifest', os.path.join(d, 'AndroidManifest.xml'),
         os.path.join(d, 'res.zip')])
    return out


def checked_in_r():
    """{package: {(type, field): id}} of the checked-in R.java files."""
    out = {}
    for d, _, files in os.walk(SRC):
        if 'R.java' not in files:
            continue
        path = os.path.join(d, 'R.java')
        text = open(path, encoding='utf-8').read()
        pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
        ids, kind = {}, None
        for line in text.splitlines():
            m = re.search(r'class (\w+)\s*\{', line)
            if m and m.group(1) != 'R':
                kind = m.group(1)
                continue
            # `static final int x = v;`, or `x = v;` in a static block (com.lanvalio.features.chat.R)
            m = re.search(r'static final int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);', line) or \
                re.match(r'\s*(\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);', line)
            if m and kind != 'styleable':
                ids[(kind, m.group(1))] = int(m.group(2), 0)
        out[pkg] = ids
    return out


def read_emitted(path):
    """aapt2 --emit-ids: 'pkg:type/name = 0x7f..' -> {(type, field name): resource name}."""
    names = {}
    for line in open(path):
        m = re.match(r'[^:]+:(\w+)/(\S+) = (0x[0-9a-f]+)', line.strip())
        if m:
            names[(m.group(1), re.sub(r'[.:-]', '_', m.group(2)))] = m.group(2)
    return names


def link(lib_flats, app_flat, pinned):
    stub = newer_framework_stub()
    res_dir = os.path.join(T, 'res')
    # --warn-manifest-validation: aapt2 2.19 knows no <queries> (API 30) and would reject the manifest
    base = ['aapt2', 'link', '-I', FRAMEWORK, '-I', stub, '--manifest', MANIFEST, '--auto-add-overlay',
            '--warn-manifest-validation', '--no-version-vectors', '--min-sdk-version', '26', '--target-sdk-version', '34']
    inputs = []
    for f in lib_flats + ([app_flat] if app_flat else []):
        inputs += ['-R', f]
    key = hashlib.sha256(repr((base, inputs, [os.stat(f).st_mtime for f in lib_flats + [MANIFEST] +
                                                ([app_flat] if app_flat else [])],
                               sorted(pinned.items()))).encode()).hexdigest()
    stamp = os.path.join(res_dir, 'link.key')
    apk = os.path.join(T, 'resources.ap_')
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk):
        return
    # First link: learn each resource's real name (R writes Theme_X for style Theme.X).
    emitted = os.path.join(res_dir, 'emitted-ids.txt')
    run(base + ['-o', os.path.join(res_dir, 'unpinned.ap_'), '--emit-ids', emitted] + inputs)
    names = read_emitted(emitted)
    stable = os.path.join(res_dir, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, field), rid in sorted(pinned.items(), key=lambda x: x[1]):
            name = names.get((kind, field))
            if name:
                f.write(f'{APP_PACKAGE}:{kind}/{name} = 0x{rid:08x}\n')
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    run(base + ['-o', apk, '--stable-ids', stable, '--java', gen,
                '--output-text-symbols', os.path.join(res_dir, 'R.txt')] + inputs)
    open(stamp, 'w').write(key)


def read_symbols(path):
    """R.txt lines -> list of (java type, kind, name, value)."""
    out = []
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            out.append(tuple(parts))
    return out


def write_library_r(aars, checked):
    app = {(k, n): (t, v) for t, k, n, v in read_symbols(os.path.join(T, 'res', 'R.txt'))}
    gen = os.path.join(T, 'generated-sources', 'r')
    done = set(checked) | {APP_PACKAGE}
    for pkg, d in aars:
        rtxt = os.path.join(d, 'R.txt')
        if pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        kinds = {}
        for t, k, n, _ in read_symbols(rtxt):
            if (k, n) in app:
                kinds.setdefault(k, []).append((n,) + app[(k, n)])
        lines = [f'package {pkg};', '', 'public final class R {', '  private R() {}']
        for k in sorted(kinds):
            lines.append(f'  public static final class {k} {{')
            for n, t, v in kinds[k]:
                if t == 'int[]':
                    lines.append(f'    public static final int[] {n} = {v};')
                else:
                    lines.append(f'    public static final int {n} = {v};')
            lines.append('  }')
        lines.append('}')
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(lines) + '\n')


def merged_manifest():
    """Drops each (self-closing) element marked tools:node="remove", as a manifest merger does."""
    text = re.sub(r'\n\s*<[\w.-]+\b[^<>]*\btools:node="remove"[^<>]*/>', '',
                  open(SRC_MANIFEST).read())
    if not os.path.exists(MANIFEST) or open(MANIFEST).read() != text:
        os.makedirs(T, exist_ok=True)
        open(MANIFEST, 'w').write(text)


# What Dagger's, Hilt's and Moshi's processors read: the files that carry their annotations.
KAPT_MARKS = re.compile(r'@(Inject|Module|Provides|Binds|AndroidEntryPoint|HiltViewModel|HiltAndroidApp|'
                        r'HiltWorker|JsonClass|Assisted|EntryPoint|InstallIn|Component|Subcomponent|'
                        r'Qualifier|Singleton|IntoMap|IntoSet|\w+Key\b|dagger)|^import dagger', re.M)


def kapt_key():
    h = hashlib.sha256(open(os.path.join(ROOT, 'pom.xml'), 'rb').read())
    for top in (INC, os.path.join(ROOT, 'stubs')):
        for d, dirs, files in os.walk(top):
            dirs.sort()
            for f in sorted(files):
                if not f.endswith(('.kt', '.java')):
                    continue
                text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                if KAPT_MARKS.search(text):
                    h.update(os.path.relpath(os.path.join(d, f), ROOT).encode() + b'\0' + text.encode())
    return h.hexdigest()


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


def main():
    if sys.argv[1:] == ['--drop-generated']:
        drop_generated()
        return
    if sys.argv[1:2] == ['--kapt']:
        # runs the nested Maven run of kapt (pom.xml) unless prepare kept the last one's output
        stamp = os.path.join(T, 'kapt.key')
        key = open(stamp).read()
        if key.startswith('pending '):
            r = subprocess.run(sys.argv[2:])
            open(stamp, 'w').write(key[len('pending '):] if r.returncode in (0, 1) else '')
        return
    os.makedirs(os.path.join(T, 'res'), exist_ok=True)
    copy_sources()
    # kapt reads its own earlier output as sources: it starts from nothing each build, unless what
    # the processors read is unchanged since the last one (target/kapt.key), when kapt is skipped
    key, stamp = kapt_key(), os.path.join(T, 'kapt.key')
    kept = os.path.isdir(os.path.join(T, 'generated-sources', 'kapt')) and \
        os.path.exists(stamp) and open(stamp).read() == key
    if not kept:
        for gen in ('kapt', 'kaptKotlin'):
            shutil.rmtree(os.path.join(T, 'generated-sources', gen), ignore_errors=True)
    open(stamp, 'w').write(key if kept else 'pending ' + key)
    aars = unpack_aars()
    lib_flats = []
    for pkg, d in aars:
        if os.path.isdir(os.path.join(d, 'res')):
            flat = compile_res(os.path.join(d, 'res'), os.path.join(d, 'res.zip'))
            if flat:
                lib_flats.append(flat)
    app_flat = compile_res(RES, os.path.join(T, 'res', 'app.zip')) if os.path.isdir(RES) else None
    checked = checked_in_r()
    pinned = {}
    for ids in checked.values():
        pinned.update(ids)
    merged_manifest()
    link(lib_flats, app_flat, pinned)
    write_library_r(aars, checked)
    test_config()


if __name__ == '__main__':
    main()
