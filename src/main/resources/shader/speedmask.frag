#ifdef GL_ES
precision mediump float;
#endif
// Only the part left of the window x in u_circleposrad.x is drawn (the gauge fill).
uniform vec4 u_color;
uniform vec3 u_circleposrad;
varying vec4 v_color;

void main() {
	if (gl_FragCoord.x > u_circleposrad.x)
		discard;
	gl_FragColor = v_color * u_color;
}
