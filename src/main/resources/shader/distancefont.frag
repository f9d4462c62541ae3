#ifdef GL_ES
precision mediump float;
#endif
// The glyph edge is where the texture alpha crosses 0.5; with u_enableOutline 1 the band
// u_outlineWidth below it is drawn in u_outlineColor.
uniform sampler2D u_texture;
uniform vec4 u_outlineColor;
uniform int u_enableOutline;
uniform float u_outlineWidth;
varying vec4 v_color;
varying vec2 v_texCoords;

const float smoothing = 0.1;

void main() {
	float dist = texture2D(u_texture, v_texCoords).a;
	float alpha = smoothstep(0.5 - smoothing, 0.5 + smoothing, dist);
	vec4 color = vec4(v_color.rgb, v_color.a * alpha);
	if (u_enableOutline == 1) {
		float edge = 0.5 - u_outlineWidth;
		float outlineAlpha = smoothstep(edge - smoothing, edge + smoothing, dist);
		vec4 outline = vec4(u_outlineColor.rgb, u_outlineColor.a * v_color.a * outlineAlpha);
		color = mix(outline, vec4(v_color.rgb, v_color.a), alpha);
	}
	gl_FragColor = color;
}
