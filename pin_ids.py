#!/usr/bin/env python3
"""Pins the ids of the committed R.java files for aapt2.
usage: pin_ids.py <java-src-root> <res-dir> <out-res-dir>
Writes <out-res-dir>/values/public.xml with a <public> for every committed id whose resource
exists in <res-dir> (aapt2 refuses a <public> with no resource behind it) and prints the committed
names that have no resource yet."""
import glob, os, re, sys

src_root, res, out = sys.argv[1:4]
pins = {}  # (type, name) -> id
for f in glob.glob(os.path.join(src_root, '**/R.java'), recursive=True):
    s = open(f, encoding='utf-8').read()
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    s = re.sub(r'//[^\n]*', '', s)
    s = re.sub(r'\{[^{}]*?\}\s*;', ';', s)  # int[] initialisers of styleables
    cur = None
    for m in re.finditer(r'class\s+(\w+)|\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', s):
        if m.group(1):
            cur = m.group(1)
            continue
        v = int(m.group(3), 0)
        if cur in (None, 'R', 'styleable') or v >> 24 != 0x7f:
            continue
        k = (cur, m.group(2))
        if pins.get(k, v) != v:
            sys.exit('conflicting ids for %s/%s: %x %x' % (k + (pins[k], v)))
        pins[k] = v

have = {}  # (type, R name) -> resource name (a style's dots are underscores in R)
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
               'drawable': 'drawable', 'integer': 'integer', 'bool': 'bool', 'array': 'array',
               'string-array': 'array', 'integer-array': 'array'}
for f in glob.glob(os.path.join(res, '*/*')):
    kind = os.path.basename(os.path.dirname(f)).split('-')[0]
    name = os.path.basename(f).split('.')[0]
    text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
    if kind == 'values':
        for tag, attrs in re.findall(r'<([\w-]+)\s+([^>]*)>', text):
            n = re.search(r'\bname="([^"]+)"', attrs)
            t = re.search(r'\btype="([^"]+)"', attrs)
            if not n:
                continue
            typ = t.group(1) if tag == 'item' and t else VALUE_TYPES.get(tag)
            if typ:
                have[(typ, n.group(1).replace('.', '_'))] = n.group(1)
    else:
        have[(kind, name)] = name
    have.update((('id', n), n) for n in re.findall(r'@\+id/(\w+)', text))

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
        if (t, n) in have:
            o.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, have[(t, n)], v))
    o.write('</resources>\n')
missing = sorted('%s/%s' % k for k in pins if k not in have)
print('pin_ids: %d committed ids, %d without a resource yet%s' % (len(pins), len(missing), ''.join('\n  ' + m for m in missing)))
