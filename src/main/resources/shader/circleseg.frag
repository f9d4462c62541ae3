#ifdef GL_ES
precision mediump float;
#endif
// The callers bind a white texture to u_texture, but the meshes carry no texture coordinates:
// the colour is the vertex colour times u_color.
uniform vec4 u_color;
varying vec4 v_color;

void main() {
	gl_FragColor = v_color * u_color;
}
