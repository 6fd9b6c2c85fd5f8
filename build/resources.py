#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt v1, as Maven's generate-sources step.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes go to
   target/classes, its res/ is rewritten where aapt v1 rejects it.
2. Pins every resource that the committed R files (src/main/ids) name, and that res defines, to the
   id they give (target/pin/res/values/public.xml).
3. Writes R.java for the app and every library package to target/generated-sources/r, and the
   resource apk that Robolectric reads to target/resources.ap_.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
PIN_RES = os.path.join(TARGET, 'pin/res')


def unpack_aars():
    """Unpacks each AAR; returns the res folders and manifest packages of the libraries."""
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        folder = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as archive:
            archive.extractall(folder)
        for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as archive:
                    archive.extractall(classes, [n for n in archive.namelist() if not n.startswith('META-INF')])
        manifest = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(folder, 'res')
        if os.path.isdir(res):
            rewrite(res)
            res_dirs.append(res)
    return res_dirs, packages


def rewrite(res):
    """The three forms in these libraries that aapt v1 rejects."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = text.replace('<id name=', '<item type="id" name=')
        new = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', new)
        new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def aapt(res_dirs, *args):
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    for res in res_dirs:
        command += ['-S', res]
    if os.path.isdir(ASSETS):
        command += ['-A', ASSETS]
    subprocess.run(command + list(args), check=True)


def committed_ids():
    """{(type, name with '_' for '.'): id} from the committed R files, styleables left out."""
    ids = {}
    for path in glob.glob(os.path.join(BASE, 'src/main/ids/**/R.java'), recursive=True):
        kind = None
        for line in open(path, encoding='utf-8'):
            match = re.search(r'class (\w+)', line)
            if match:
                kind = match.group(1)
                continue
            match = re.search(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if match and kind != 'styleable':
                ids[(kind, match.group(1))] = int(match.group(2), 0)
    return ids


def write_pins(res_dirs):
    """public.xml pinning the committed ids; each type they leave free gets one pin of its own."""
    dump = os.path.join(TARGET, 'pin/defined.xml')
    os.makedirs(os.path.dirname(dump), exist_ok=True)
    shutil.rmtree(PIN_RES, ignore_errors=True)
    aapt(res_dirs, '-P', dump)
    defined = re.findall(r'<public type="([^"]+)" name="([^"]+)"', open(dump, encoding='utf-8').read())
    wanted = committed_ids()
    pins, used_types, free = [], set(), {}
    for kind, name in defined:
        key = (kind, name.replace('.', '_'))
        if key in wanted:
            pins.append((kind, name, wanted[key]))
            used_types.add((kind, wanted[key] >> 16 & 0xff))
        else:
            free.setdefault(kind, name)
    taken = {type_id for _, type_id in used_types}
    pinned_kinds = {kind for kind, _ in used_types}
    spare = (t for t in range(2, 0x100) if t not in taken)
    for kind in sorted(free):
        if kind not in pinned_kinds:
            pins.append((kind, free[kind], 0x7f000000 | next(spare) << 16))
    values = os.path.join(PIN_RES, 'values')
    os.makedirs(values)
    with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n')
        for kind, name, value in pins:
            out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
            if kind == 'id':
                out.write('  <item type="id" name="%s"/>\n' % name)
        out.write('</resources>\n')


def main():
    res_dirs, packages = unpack_aars()
    res_dirs = [APP_RES] + res_dirs
    write_pins(res_dirs)
    generated = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    aapt([PIN_RES] + res_dirs, '-m', '-J', generated, '-F', os.path.join(TARGET, 'resources.ap_'),
         '--extra-packages', ':'.join(sorted(set(packages))))


if __name__ == '__main__':
    sys.exit(main())
