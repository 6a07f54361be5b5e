"""Rewrites the few tags of library resources that aapt 1 (Android 10) can't read: an <id name=".."/>
tag in values (written as an id item), a format given again to a framework attr, an attr listed twice
in one declare-styleable (the first kept), and, in layouts, an id named before it is defined (@+id)."""
import os
import re
import sys

QUOTE = '"'


def fix_values(text):
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(styleable):
        seen = set()

        def one(attr):
            if attr.group(1) in seen:
                return ""
            seen.add(attr.group(1))
            return attr.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, styleable.group(0))
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)


def fix_layout(text):
    return text.replace(QUOTE + "@id/", QUOTE + "@+id/")


for res in sys.argv[1:]:
    for folder, _, files in os.walk(res):
        kind = os.path.basename(folder)
        fix = fix_values if kind.startswith("values") else fix_layout if kind.startswith("layout") else None
        for name in files:
            if fix and name.endswith(".xml"):
                path = os.path.join(folder, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                new = fix(text)
                if new != text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(new)
