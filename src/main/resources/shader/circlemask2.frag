#ifdef GL_ES
precision mediump float;
#endif
// As circlemask, and only the rows between the two window y values of u_cutrange are kept.
uniform vec4 u_color;
uniform vec3 u_circleposrad;
uniform vec2 u_cutrange;
varying vec4 v_color;

void main() {
	if (distance(gl_FragCoord.xy, u_circleposrad.xy) < u_circleposrad.z)
		discard;
	if (gl_FragCoord.y > max(u_cutrange.x, u_cutrange.y) || gl_FragCoord.y < min(u_cutrange.x, u_cutrange.y))
		discard;
	gl_FragColor = v_color * u_color;
}
