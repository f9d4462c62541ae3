#ifdef GL_ES
precision mediump float;
#endif
// u_circleposrad: circle centre (x, y) in window pixels and its radius; the circle is cut out of the shape.
uniform vec4 u_color;
uniform vec3 u_circleposrad;
varying vec4 v_color;

void main() {
	if (distance(gl_FragCoord.xy, u_circleposrad.xy) < u_circleposrad.z)
		discard;
	gl_FragColor = v_color * u_color;
}
