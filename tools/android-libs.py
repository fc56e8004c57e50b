#!/usr/bin/env python3
"""Prepares the Android libraries and the sources for the Maven build (what the Android build tools would do).

Copies src/main/java, less what README.md's "Left out of the build" lists, to target/src-main for
the compilers. Unpacks the classes of each AAR that Maven copied to target/aar/ into the class output, makes the
libraries' resources readable by Debian's aapt, links them with the app's own resources and
writes Robolectric's test_config.properties, so R classes and resources.ap_ agree on ids.
"""
import glob, os, re, shutil, subprocess, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target = 'target'
APP = 'ru.evtatia.sdk.example'
# R classes the code imports, all generated from the one src/main/res.
OWN_PACKAGES = ['ru.evtatia.sdk.auth', 'ru.evtatia.sdk.guiCompose', 'ru.evtatia.sdk.gui.gui',
                'ru.evtatia.sdk.kassa.payments', 'ru.evtatia.sdk.two_fa']
known = set()  # framework attrs that API 29's aapt knows


def unpack(aar, out, res_root):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for entry in names:
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                tmp = os.path.join(target, 'aar', 'jar', name + '-' + entry.replace('/', '_'))
                os.makedirs(os.path.dirname(tmp), exist_ok=True)
                with open(tmp, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if (e.endswith('.class') and not e.startswith('META-INF/')) or e.endswith('.kotlin_module'):
                            j.extract(e, out)
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        if any(n.startswith('res/') and not n.endswith('/') for n in names):
            for entry in names:
                if entry.startswith('res/') and not entry.endswith('/'):
                    z.extract(entry, os.path.join(target, 'aar', 'raw', name))
            return package, os.path.join(target, 'aar', 'raw', name, 'res')
    return package, None


def fix(src, dst, macros):
    """Rewrites aapt2-only syntax into what aapt (v1, API 29) accepts."""
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        top = rel.split(os.sep)[0]
        m = re.search(r'-v(\d+)', top)
        if m and int(m.group(1)) > 29:
            continue
        for f in files:
            p, o = os.path.join(root, f), os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(p, o)
                continue
            t = open(p, encoding='utf-8').read()
            for _ in range(5):
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if top != '.' and not top.startswith('values'):
                t = t.replace('"@id/', '"@+id/')
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
            t = re.sub(r'<item name="([^"]+)" type="dimen">(\d+%)</item>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<macro [^>]*>.*?</macro>', '', t, flags=re.S)
            t = re.sub(r'<public [^>]*/>', '', t)
            t = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', t)
            t = re.sub(r'<item name="android:(\w+)">.*?</item>', lambda m: m.group(0) if m.group(1) in known else '', t, flags=re.S)
            t = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', t)

            def dedupe(m):
                seen, out = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr name="([^"]+)"', line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    out.append(line)
                return '\n'.join(out)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
            open(o, 'w', encoding='utf-8').write(t)


def sources():
    """Copies the built part of src/main/java: README's "Left out of the build" names the rest."""
    section = open('README.md', encoding='utf-8').read().split('## Left out of the build', 1)[1].split('\n## ', 1)[0]
    left_out = [p.rstrip('/') for p in re.findall(r'^- `([^`]+)`', section, flags=re.M)]
    src, dst = os.path.join('src', 'main', 'java'), os.path.join(target, 'src-main')
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
            if any(rel == p or rel.startswith(p + '/') for p in left_out):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(root, f), os.path.join(dst, rel))


def lstar(gen):
    """androidx.core reads ColorStateListItem_android_lStar (API 31), which aapt v1 drops: let it
    read the library's own lStar attribute, which means the same."""
    for root, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()
            add = re.sub(r'(public static (?:final )?int (\w+)_lStar\s*=\s*(\w+);)',
                         lambda m: m.group(1) if (m.group(2) + '_android_lStar') in t or m.group(2).endswith('_android')
                         else m.group(1) + ' public static final int ' + m.group(2) + '_android_lStar=' + m.group(3) + ';', t)
            if add != t:
                open(p, 'w', encoding='utf-8').write(add)


def main():
    sources()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known.update(re.findall(r'android:attr/(\w+)', dump))
    packages, raw = [], []
    seen = set()
    for scope, out in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(target, 'aar', scope, '*.aar'))):
            if os.path.basename(aar) in seen:
                continue
            seen.add(os.path.basename(aar))
            package, res = unpack(aar, os.path.join(target, out), None)
            if res:
                packages.append(package)
                raw.append(res)
    macros = {}
    for res in raw:
        for vf in glob.glob(os.path.join(res, 'values', '*.xml')):
            macros.update((m.group(1), m.group(2).strip()) for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding='utf-8').read()))
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for res in raw:
        fixed = os.path.join(target, 'aar', 'res', os.path.basename(os.path.dirname(res)))
        shutil.rmtree(fixed, ignore_errors=True)
        fix(res, fixed, macros)
        args += ['-S', fixed]
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.abspath(os.path.join(target, 'resources.ap_'))
    args += ['-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages + OWN_PACKAGES)))]
    subprocess.run(args, check=True)
    lstar(gen)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_custom_package={APP}\n')


if __name__ == '__main__':
    main()
