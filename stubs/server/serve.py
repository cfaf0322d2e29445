"""Stand-in for the lesson content server, which can't be had.

Builds lession.db from content.sql and serves it with images/ and audio/ over HTTP on 127.0.0.1,
honouring If-Modified-Since. Usage: python3 serve.py PORT (0 takes any free port); prints the port.
"""
import functools
import http.server
import os
import sqlite3
import sys
import tempfile

here = os.path.dirname(os.path.abspath(__file__))
root = tempfile.mkdtemp(prefix="lession-")
with open(os.path.join(here, "content.sql"), encoding="utf-8") as sql:
    database = sqlite3.connect(os.path.join(root, "lession.db"))
    database.executescript(sql.read())
    database.close()
for folder in ("images", "audio"):
    os.symlink(os.path.join(here, folder), os.path.join(root, folder))

handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=root)
server = http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), handler)
print(server.server_address[1], flush=True)
server.serve_forever()
