#!/usr/bin/env python3
"""Maven's generate-sources step for Android: puts the classes of each AAR on the class paths,
links the app's resources with those of the AARs (Debian's aapt2 against framework-res.apk),
and writes R for the app and for each library that ships an R.txt."""
import glob, os, re, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
T = 'target'
AAPT = os.path.join(T, 'aapt')
GEN = os.path.join(T, 'generated-sources', 'r')


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), r.stdout, r.stderr))


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar', name)
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
    return name, out


def symbols(path):
    table = {}
    with open(path) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
            table[(rtype, name)] = (kind, value)
    return table


def write_library_r(package, lib_r, app):
    types = {}
    with open(lib_r) as f:
        for line in f:
            kind, rtype, name, _ = line.split(' ', 3)
            if (rtype, name) in app:
                types.setdefault(rtype, []).append((name, app[(rtype, name)]))
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, entries in types.items():
            out.write('  public static final class %s {\n' % rtype)
            for name, (kind, value) in entries:
                out.write('    public static final %s %s = %s;\n' % (kind, name, value))
            out.write('  }\n')
        out.write('}\n')


def main():
    os.makedirs(AAPT, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    main_aars = {os.path.basename(a): a for a in glob.glob(os.path.join(T, 'aars', 'main', '*.aar'))}
    libs = [unpack(a, os.path.join(T, 'classes')) for a in sorted(main_aars.values())]
    for a in sorted(glob.glob(os.path.join(T, 'aars', 'test', '*.aar'))):
        if os.path.basename(a) not in main_aars:
            unpack(a, os.path.join(T, 'test-classes'))
    overlays = []
    for name, out in libs:
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(AAPT, name + '.zip')
            if not os.path.exists(z):
                run('aapt2', 'compile', '--dir', res, '-o', z)
            overlays += ['-R', z]
    app_zip = os.path.join(AAPT, 'app-res.zip')
    run('aapt2', 'compile', '--dir', 'src/main/res', '-o', app_zip)
    r_txt = os.path.join(AAPT, 'R.txt')
    run('aapt2', 'link', '--auto-add-overlay', '-I', FRAMEWORK, '--manifest', 'src/main/AndroidManifest.xml',
        *overlays, '-R', app_zip, '-A', 'src/main/assets', '--java', GEN,
        '--output-text-symbols', r_txt, '-o', os.path.join(T, 'resources.ap_'))
    app = symbols(r_txt)
    for name, out in libs:
        lib_r = os.path.join(out, 'R.txt')
        if os.path.exists(lib_r) and os.path.getsize(lib_r):
            manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
            write_library_r(re.search(r'package="([^"]+)"', manifest).group(1), lib_r, app)


if __name__ == '__main__':
    main()
