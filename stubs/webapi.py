#!/usr/bin/env python3
"""Stand-in for the web APIs the app reads, which can't be reached here: the wxhot articles
(apis.baidu.com/txapi/weixin/wxhot), the showapi funny pictures (route.showapi.com/341-2) and the
tngou books (apis.baidu.com/tngou/book/list and /book/show). It answers as the HTTP proxy for
their hosts, from data.json beside it; any *.png path is a small solid-colour picture.

  python3 stubs/webapi.py [port]        serve until stopped (port 8089 by default)
  python3 stubs/webapi.py -- CMD ARG..  serve on a free port while CMD runs, with
                                        -Dhttp.proxyHost and -Dhttp.proxyPort added to it
"""
import json
import os
import struct
import subprocess
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


def paged(items, query, num_name):
    """Items (page-1)*num+1 .. page*num; without num, all of them."""
    params = parse_qs(query)
    num = int(params.get(num_name, [len(items)])[0])
    page = int(params.get('page', ['1'])[0])
    return items[(page - 1) * num:page * num] if page > 0 else []


def png(name):
    """A 64x64 picture in one colour, taken from the name."""
    colour = zlib.crc32(name.encode()).to_bytes(4, 'big')[:3]
    rows = (b'\0' + colour * 64) * 64

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 64, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


class Proxy(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        books = DATA['books']
        if url.path == '/txapi/weixin/wxhot':
            body = {'code': 200, 'msg': 'success', 'newslist': paged(DATA['articles'], url.query, 'num')}
        elif url.path == '/341-2':
            body = {'showapi_res_code': 0,
                    'showapi_res_body': {'contentlist': paged(DATA['pictures'], url.query, 'maxResult')}}
        elif url.path == '/tngou/book/list':
            body = {'status': True, 'list': [{k: v for k, v in b.items() if k != 'contents'} for b in books]}
        elif url.path == '/tngou/book/show':
            book_id = parse_qs(url.query).get('id', [''])[0]
            found = [b['contents'] for b in books if b['id'] == book_id]
            body = {'status': True, 'list': found[0]} if found else None
        elif url.path.endswith('.png'):
            return self.send(200, 'image/png', png(url.path))
        else:
            body = None
        if body is None:
            return self.send(404, 'text/plain', b'not found')
        self.send(200, 'application/json; charset=utf-8', json.dumps(body, ensure_ascii=False).encode())

    def send(self, status, kind, data):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main(args):
    if args[:1] == ['--']:
        Proxy.log_message = lambda self, *message: None
        server = ThreadingHTTPServer(('127.0.0.1', 0), Proxy)
        threading.Thread(target=server.serve_forever, daemon=True).start()
        port = server.server_address[1]
        command = args[1:] + ['-Dhttp.proxyHost=127.0.0.1', '-Dhttp.proxyPort=%d' % port]
        return subprocess.call(command)
    server = ThreadingHTTPServer(('127.0.0.1', int(args[0]) if args else 8089), Proxy)
    print('web API stand-in: proxy on 127.0.0.1:%d' % server.server_address[1])
    server.serve_forever()


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
