/*
 * Runs a LiquidFun particle simulation on its own thread: the loop blocks on a shared waitLock
 * and, each time it is woken, advances two Box2D worlds in fixed 1/60-second steps. The
 * constructor builds four static walls in the primary world and precomputes 30 ring quads, which
 * the spray emitters rotate and fill with particle groups. Spray systems come from a pool tied to
 * the primary world, and wall particles from one tied to the secondary world. The step loop, the
 * emitters, collectParticleData, updateParticles and recycleDeadParticles all lock particleLock,
 * so these never overlap a step. Emptied systems return to their pools through
 * recycleDeadParticles.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

import finnstr.libgdx.liquidfun.ParticleDef;
import finnstr.libgdx.liquidfun.ParticleGroupDef;
import finnstr.libgdx.liquidfun.ParticleSystem;
import finnstr.libgdx.liquidfun.ParticleSystemDef;

public class PhysicsThread  implements Runnable {
	
	private short collisionMask = 1;
	private short wallCategory = 2;
	private short particleCategory = 4;
	float sectorCount = 4;
	Color[] palette = new Color[]{new Color(0.99215686f, 0.7294118f, 0.2f, 1f),//yellow
			new Color(0.18039216f, 0.7137255f, 0.9019608f, 1f),//blue
			new Color(0.59607846f, 0.7921569f, 0.23529412f, 1f),//green
			new Color(0.6117647f, 0.4117647f, 0.6784314f, 1f), // purple
			new Color(0.9647059f, 0.5372549f, 0.12156863f, 1f), //orange
			new Color(0.95686275f ,0.7764706f, 0.7921569f, 1f), //pink
			new Color(0f,0f,0f,0.5882353f), // dark
			new Color(1f, 1f, 1f, 0.5882353f) // light	
	};
	Matrix4 rotationMatrix = new Matrix4();
	Matrix4 translationMatrix = new Matrix4();
	Matrix4 baseMatrix = new Matrix4();
	
	private volatile boolean running = true;
	private Body bottomWall;
	private Body leftWall;
	private Body rightWall;
	private Body topWall;
	private Array<Vector2[]> ringVertices = new Array<Vector2[]>();
	private World primaryWorld;
	private World secondaryWorld;
	Vector2 origin = new Vector2(0f, 0f);
	Vector2 screenSize = new Vector2(1280f, 720f);
	Vector2 worldSize  = new Vector2(16f, 9f);
	// world units per screen pixel
	float worldScale = 1f/10f;
	private Body[][] bodyGrid = new Body[(int)worldSize.x + 1 ][(int)worldSize.y + 1];
	private PushQueryCallback helper = new PushQueryCallback();
	Body[] edgeBodies = new Body[4];
	Joint[] joints = new Joint[8];
	/**
	 * Both radii are in screen pixels: computeSegmentVertices scales them by the ring factor and
	 * worldScale, so an unscaled ring would span 64 to 52 world units.
	 */
	double outerRadius = 640d;
	double innerRadius = 520d;
	private Array<PooledParticleSystem> sprayParticles = new Array<PooledParticleSystem>();
	private Array<PooledParticleSystem> wallParticles = new Array<PooledParticleSystem>();
	/**
	 * Spray systems live in primaryWorld, which steps only while not paused. Each new system gets
	 * a particle radius of 10 pixels, which is 1.0 world unit.
	 */
	private Pool<PooledParticleSystem> sprayPool = new Pool<PooledParticleSystem>() {

        @Override
        protected PooledParticleSystem newObject () {
                return createSystem();
        }

        protected PooledParticleSystem createSystem () {
                ParticleSystemDef sysDef = new ParticleSystemDef();
                sysDef.radius = 10f * worldScale;
                sysDef.dampingStrength = 0.2f;
                return new PooledParticleSystem(primaryWorld, sysDef);
        }
    };
    
    /**
     * Wall systems live in secondaryWorld, which runPhysicsLoop steps even while paused.
     */
    private Pool<PooledParticleSystem> wallPool = new Pool<PooledParticleSystem>() {
    	 
        @Override
        protected PooledParticleSystem newObject () {
                return createSystem();
        }

        protected PooledParticleSystem createSystem () {
                ParticleSystemDef sysDef = new ParticleSystemDef();
                sysDef.radius = 10f * worldScale;
                sysDef.dampingStrength = 0.2f;
                return new PooledParticleSystem(secondaryWorld, sysDef);
        }
    };
	
	public class PooledParticleSystem extends ParticleSystem implements Pool.Poolable{
		/**
		 * life runs from 1 toward 0 as decayLife is called. state sets how collectParticleData
		 * turns life into opacity: 0 fades out and 1 fades in.
		 */
		private float life = 1f;
		private float duration = 1f;
		private int state = 0;
		
		public PooledParticleSystem(World world, ParticleSystemDef def) {
			super(world, def);
			setParticleDensity(1.3f);
		}
		public float getLife() {
			return life;
		}
		public void decayLife(double delta) {
			// Each call removes delta/duration: with duration 2, sixty calls of 1/60 s take life
			// from 1 to 0.5.
			this.life -= (delta / duration);
		}
		public void setDuration(float duration) {
			this.duration = duration;		
		}
		public void setState(int state) {
			this.state = state;		
		}
		public int getState() {
			return state;
		}
		@Override 
		public void reset () {
			// Pool.free calls reset, so a reused system starts with full life, duration 1, state 0
			// and the pool's default radius.
			life = 1f;
			duration = 1f;
			state = 0;
			setParticleRadius(10f * worldScale);
		}
		
		
	}
	boolean ready = false;
	private boolean paused;
	private Object particleLock;
	private Object waitLock;
	float speed;
	private ThemeColors assets;
	float primaryAccumulator;
	float secondaryAccumulator;
	 
	
	/**
	 * waitLock is the monitor runPhysicsLoop waits on, so another thread must notify it before any
	 * step happens. ready turns true only once the walls and ring vertices exist.
	 */
	public PhysicsThread(Object waitLock, float speed, ThemeColors assetSrc) {
		
		this.waitLock = waitLock;
		this.speed = speed;
		this.assets = assetSrc;
		paused = false;
		primaryAccumulator = 0f;
		secondaryAccumulator = 0f;
		particleLock = new Object();
		createWalls();
		buildRings();
		
		this.ready = true;
	}
	private void createWalls() {
		primaryWorld = new World(new Vector2(0f, 0f), true);
		secondaryWorld = new World(new Vector2(0f, 0f), true);
		BodyDef groundBodyDef = new BodyDef();  
		groundBodyDef.type = BodyDef.BodyType.StaticBody; 
		// Positions are pixel coordinates of a 1280x720 frame times worldScale 0.1. This gives
		// wall centres at (64,0), (64,72), (0,36) and (128,36), each with a half-thickness of 1
		// unit.
		groundBodyDef.position.set(new Vector2(640f * worldScale, 0f));
		
		bottomWall = primaryWorld.createBody(groundBodyDef);        
		PolygonShape edge = new PolygonShape();
		edge.setAsBox(640f*  worldScale, 10f * worldScale);     
		FixtureDef boxShapeDef = new FixtureDef();
		boxShapeDef.shape = edge;
		boxShapeDef.restitution = 0f;
		boxShapeDef.filter.categoryBits = wallCategory;
		boxShapeDef.filter.maskBits = collisionMask;
		bottomWall.createFixture(boxShapeDef); 
		groundBodyDef.position.set(new Vector2(640f * worldScale, 720f * worldScale)); 
		topWall = primaryWorld.createBody(groundBodyDef);   
		topWall.createFixture(boxShapeDef); 
		groundBodyDef.position.set(new Vector2(0f, 360f * worldScale));    
		leftWall = primaryWorld.createBody(groundBodyDef);        
		// Box2D copies a shape into each fixture, so edge can be disposed once the top and bottom
		// fixtures exist; leftWall's fixture uses the side shape.
		edge.dispose();
		PolygonShape side = new PolygonShape();
		side.setAsBox(10f * worldScale, 360f * worldScale);   
		FixtureDef boxShapeDef2 = new FixtureDef();
		boxShapeDef2.shape = side;
		boxShapeDef2.restitution = 0f;
		boxShapeDef2.filter.categoryBits = wallCategory;
		boxShapeDef2.filter.maskBits = collisionMask;
		leftWall.createFixture(boxShapeDef2);
		groundBodyDef.position.set(new Vector2(1280f * worldScale, 360f * worldScale)); 
		rightWall = primaryWorld.createBody(groundBodyDef);
		rightWall.createFixture(boxShapeDef2);		
		side.dispose();
		
	}
	
	public ObjectMap<String, Object> collectParticleData(boolean paused, int indexes) {
		synchronized (particleLock) {
			int sprayLength = sprayParticles.size;
			int wallPLength = wallParticles.size;
			int entityCount = 0;
			FloatArray particleData = new FloatArray();
			IntArray particleCounts = new IntArray();
			FloatArray opacities = new FloatArray();
			ObjectMap<String, Object> allData = new ObjectMap<String, Object>();
			if(sprayLength > 0) {
				for(int i = 0; i < sprayLength; i++) {			
					float[] data = sprayParticles.get(i).getParticlePositionAndColorBufferArray(true);
					int length = data.length;
					int count = sprayParticles.get(i).getParticleCount();
					entityCount += count;
					double delta = Gdx.graphics.getDeltaTime();
					if (length > 0 && count > 0) {
						// every particle takes six values; the last one is replaced by the remaining life
						int lifeIndex = count * 6 - 1;
						// Spray life is held while the caller passes paused true, whereas the wall
						// loop below decays life on every call.
						if (!paused) {
							sprayParticles.get(i).decayLife(delta);
						}
						float life = sprayParticles.get(i).getLife();
						// Walks particles from the last one back: with count 3, the indexes
						// visited are 17, 11 and 5. Entries at zero or below are left as they are.
						for (int k = count; k > 0; k--) {
							if (data[lifeIndex] > 0f) {
								data[lifeIndex] = life;
							}
							lifeIndex -= 6;
						}
					}
					particleData.addAll(data);
					particleCounts.add((count));
					// Opacity is life times particle radius in state 0 and (1 - life) times radius
					// in state 1. Other states add no entry, so opacities can be shorter than
					// particleCounts.
					if (sprayParticles.get(i).getState() == 0) {
						
					
						float tempAlpha = sprayParticles.get(i).getParticleRadius();
						opacities.add(sprayParticles.get(i).getLife() * tempAlpha);
					} else if (sprayParticles.get(i).getState() == 1) {
						float tempAlpha = sprayParticles.get(i).getParticleRadius();
						opacities.add((1f - sprayParticles.get(i).getLife()) * tempAlpha);
					}
					
				}
			}
			
			// These are written before the wall loop, so "0.5" holds only the spray particle total
			// and "1.5" the number of spray systems, while "4" counts both kinds.
			allData.put("0.5", entityCount);
			allData.put("1.5", particleCounts.size);
			if(wallPLength > 0) {
				
				for(int i = 0; i < wallPLength; i++) {
					
					float[] data = wallParticles.get(i).getParticlePositionAndColorBufferArray(true);
					int length = data.length;
					int count = wallParticles.get(i).getParticleCount();
					entityCount += count;
					double delta = Gdx.graphics.getDeltaTime();
					if (length > 0 && count > 0) {
						// every particle takes six values; the last one is replaced by the remaining life
						int lifeIndex = count * 6 - 1;
						wallParticles.get(i).decayLife(delta);
						float life = wallParticles.get(i).getLife();
						for (int k = count; k > 0; k--) {
							if (data[lifeIndex] > 0f) {
								data[lifeIndex] = life;
							}
							lifeIndex -= 6;
						}
					}
					particleData.addAll(data);
					particleCounts.add((count));
					if (wallParticles.get(i).getState() == 0) {
						
					
						float tempAlpha = wallParticles.get(i).getParticleRadius();
						opacities.add(wallParticles.get(i).getLife() * tempAlpha);
					} else if (wallParticles.get(i).getState() == 1) {
						float tempAlpha = wallParticles.get(i).getParticleRadius();
						opacities.add((1f - wallParticles.get(i).getLife()) * tempAlpha);
					}
				}
			}
			// "0" holds the joined buffers at six floats per particle, and "1" the particle count
			// of each system in the same order, spray first and then wall.
			allData.put("0", particleData);
			allData.put("1", particleCounts);
			allData.put("2", opacities);
			allData.put("4", sprayLength + wallPLength);
			return allData;
		}
	}
  
	/**
	 * Fills three consecutive ring quads starting at index segment, each spanning 30 degrees, so
	 * one call covers a 90-degree sector rotated by rotation degrees about the screen centre. The
	 * colour's r, g, b and a are copied unchanged. Both emitters call this while holding
	 * particleLock.
	 */
	public void emitSegment( float radius, float rotation, int segment, Color color, PooledParticleSystem sprayParticles, float life) {  
			
		float hue = color.r;
		float saturation = color.g;
		float value = color.b;
		float alpha = color.a;
		rotationMatrix.set(baseMatrix);
		rotationMatrix.idt();
		translationMatrix.set(baseMatrix);
		translationMatrix.idt();
		// Each vertex is rotated about the origin first and then moved by (64, 36), the 640x360
		// pixel centre in world units. The opposite order would swing the quad around the world
		// origin instead.
		rotationMatrix.rotate(0f, 0f, 1f, rotation);
		translationMatrix.translate(640f * this.worldScale, 360f * this.worldScale, 0f);
		ParticleGroupDef partDef = new ParticleGroupDef();
		partDef.flags.add(ParticleDef.ParticleType.b2_powderParticle);
		partDef.lifetime = life;
		// velocities of the four particles added at the centre of each sector
		Vector2 box[] = {new Vector2(1f, 1f), 
				new Vector2(1f, -1f),
				new Vector2(-1f, 1f), 
				new Vector2(-1f, -1f)};
		ParticleDef centerParticle = new ParticleDef();
		centerParticle.flags.add(ParticleDef.ParticleType.b2_powderParticle);
		centerParticle.lifetime = life;
		Vector2 centroid = new Vector2(0.0f, 0.0f);
		for (int c = 0; c < 3; c++) {
			Vector2[] sector = ringVertices.get(segment + c);
			// Working on copies leaves the cached ringVertices unrotated for later emits.
			Vector2[] copy = {sector[0].cpy(), sector[1].cpy(), sector[2].cpy(), sector[3].cpy() };
						
			
			for (int i = 0; i < 4; i++) {
				
				
				Vector3 temp3 = new Vector3(new Vector2(copy[i].x, copy[i].y), 0f);
				temp3.mul(rotationMatrix);
				temp3.mul(translationMatrix);
				copy[i].x = temp3.x;
				copy[i].y = temp3.y;
			
				
			}
			PolygonShape sectorShape = new PolygonShape();
			sectorShape.set(copy);
						
			partDef.shape = sectorShape;
			partDef.color.set(hue,  saturation, value, alpha);
			sprayParticles.createParticleGroup(partDef);
			sectorShape.dispose();
			
			// The centre point is built from quad vertices: x lies midway between the two inner
			// vertices, and y midway between the outer start and inner end vertices.
			if (copy[2].x > copy[3].x) {
				centroid.x =  copy[3].x + (copy[2].x - copy[3].x)/2f;
			} else {
				centroid.x =  copy[2].x + (copy[3].x - copy[2].x)/2f;
			}	
			if (copy[2].y > copy[0].y) {
				centroid.y =  copy[0].y + (copy[2].y - copy[0].y)/2f;
			} else {
				centroid.y =  copy[2].y + (copy[0].y - copy[2].y)/2f;
			}
			
				
				
			for (int i = 0; i < 4; i++) {		
				centerParticle.position.set(centroid);
				centerParticle.color.set(hue, saturation, value, alpha);
				centerParticle.velocity.set(box[i]);
				sprayParticles.createParticle(centerParticle);
			}
		}
	}
	/**
	 * rotation here sets the particle radius (rotation * worldScale), and size sets both the
	 * particle lifetime and the fade duration. v is in pixels and is scaled to world units. State
	 * 1 makes this particle fade in.
	 */
	public void emitWallParticle(Vector2 v, float size, float rotation) {  
		synchronized (particleLock) {
			PooledParticleSystem particle = wallPool.obtain();
			wallParticles.add(particle);
			particle.setDuration(size);
			particle.setState(1);
			particle.setParticleRadius((float) rotation * worldScale);
			ParticleDef part = new ParticleDef();
			part.flags.add(ParticleDef.ParticleType.b2_wallParticle);
			part.lifetime = size;
			part.position.set(v.x * worldScale, v.y * worldScale); 
			part.color.set(assets.gridLineColor.r, assets.gridLineColor.g, assets.gridLineColor.b, assets.gridLineColor.a);
			// peek returns the system added a few lines above.
			wallParticles.peek().createParticle(part);
		}
	}
	public void setPaused(boolean paused) {
		synchronized (particleLock) {
			this.paused  = paused;
		}
	}
	
	public void emitSprayTextured(int[][] faces, float rotation, float processing) {
		synchronized (particleLock) {
			// i runs from 12 down to 3, with one pooled system per ring. Particle radius is 0.5
			// units for ring 12, 0.7 for rings 9-11, 1.0 for 6-8 and 1.5 for 3-5, so the smaller
			// inner rings get the smallest particles.
			for (int i = 12; i > 2; i--) {
				float radius = 5f * this.worldScale;
				if (i <= 11 && i > 8) {
					radius = 7f * this.worldScale;
				}
				if (i <= 8 && i > 5) {
					radius = 10f * this.worldScale;
				}
				if (i <= 5) {
					radius = 15f * this.worldScale;
				}
				
				PooledParticleSystem system = sprayPool.obtain();
				sprayParticles.add(system);
				system.setParticleRadius(radius);
				system.setDuration(processing);
				for (int c = 0; c < 4; c++) {	
					// faces[c][i - 3] picks quadrant c's colour index for this ring, and -1 leaves
					// that quadrant empty, so faces needs 4 rows of at least 10 entries.
					if (faces[c][i - 3] > -1) {
						
						// With sectorCount 4, quadrant c is placed at rotation - 90c - 45 degrees.
						// The segment (i-2)*3-3 = 3i-9 is where buildRings stored ring i: 0 for
						// i=3 up to 27 for i=12.
						emitSegment( radius,  rotation - (360f / sectorCount) * (c) - ((360f/ sectorCount) / 2f), (i - 2) * 3 - 3,  assets.faceColors[faces[c][i - 3]], system, processing);
						
					}
				}
			}
		}
	}
	
	public boolean isReady() {
		return ready;
	}
	/**
	 * Builds the quad between the outer and inner radius times scaleFactor, covering index*30 to
	 * (index+1)*30 degrees. Vertices run outer start, outer end, inner end, inner start, an order
	 * that emitSegment's centre calculation relies on.
	 */
	public Vector2[] computeSegmentVertices(double scaleFactor, int index) {
		double radius = outerRadius * scaleFactor * this.worldScale;
		double rFactor = ((float) Math.PI * 2f) /12f;
		Vector2[] computedVerts = {new Vector2(0f, 0f), new Vector2(0f, 0f),
				 new Vector2(0f, 0f), new Vector2(0f, 0f)};
		
		computedVerts[0].x = (float) (MathUtils.cos((float) (index * rFactor)) * radius);
		computedVerts[0].y = (float) (MathUtils.sin((float) (index * rFactor)) * radius);

		computedVerts[1].x = (float) (MathUtils.cos((float) ((index + 1) * rFactor)) * radius );
		computedVerts[1].y = (float) (MathUtils.sin((float) ((index + 1) * rFactor)) * radius );

		radius = innerRadius * scaleFactor * this.worldScale;

		computedVerts[2].x = (float) (MathUtils.cos((float) ((index + 1) * rFactor)) * radius);
		computedVerts[2].y = (float) (MathUtils.sin((float) ((index + 1) * rFactor)) * radius);
		
		computedVerts[3].x = (float) (MathUtils.cos((float) (index * rFactor)) * radius);
		computedVerts[3].y = (float) (MathUtils.sin((float) (index * rFactor)) * radius);
		
		// Coordinates below 0.001, negatives included, become 0, and those above 90.001 become 90.
		// For indexes 0 to 2 every angle lies within 0-90 degrees, so tiny values such as cos 90
		// times radius end up exactly 0.
		for (int t = 0; t < 4; t++) {
			if (computedVerts[t].x < 0.001f) {
				computedVerts[t].x = 0f;
			}
			if (computedVerts[t].y < 0.001f) {
				computedVerts[t].y = 0f;
			}
			if (computedVerts[t].x > 90.001f) {
				computedVerts[t].x = 90f;
			}
			if (computedVerts[t].y > 90.001f) {
				computedVerts[t].y = 90f;
			}
		}
		return computedVerts;
	}
	public void runPhysicsLoop() {
		// running is checked only here, after both waits, so stop() takes effect once the thread
		// has been notified past them.
		while (running) {
			synchronized (waitLock) {
				try {
					// Each pass waits twice, once before stepping and once after, so a full pass
					// takes two notifications.
					waitLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			synchronized (particleLock) {
				if (!paused) {
					float dt = Gdx.graphics.getDeltaTime();
					// Capping dt at 0.25 s limits a pass to 15 fixed steps. Leftover time stays in
					// the accumulator: dt 0.04 gives 2 steps and carries about 0.0067 s.
					if (dt > 0.25) {
						dt = 0.25f;
					}

					primaryAccumulator += dt;

					while (primaryAccumulator >= 1 / 60f) {
						// Simulate world
						ParticleSystem.step(primaryWorld, 1 / 60f, 6, 2, 2);
						// Take away constant interval
						primaryAccumulator -= 1 / 60f;
					}
				}
				float dt = Gdx.graphics.getDeltaTime();
				if (dt > 0.25) {
					dt = 0.25f;
				}

				// The secondary world advances even while paused, so wall particles keep moving
				// while the spray world is held.
				secondaryAccumulator += dt;

				while (secondaryAccumulator >= 1 / 60f) {
					// Simulate world
					ParticleSystem.step(secondaryWorld, 1 / 60f, 6, 2, 2);
					// Take away constant interval
					secondaryAccumulator -= 1 / 60f;
				}
			}
			synchronized (waitLock) {
				try {
					waitLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// Both worlds are disposed on this thread once the loop exits.
		primaryWorld.dispose();
		secondaryWorld.dispose();
	}

	
	/**
	 * Uses the same ring layout as emitSprayTextured, but every non-empty quadrant takes
	 * assets.sprayColor instead of a per-face colour.
	 */
	public void emitSpray(int[][] faces, float rotation, float processing) {
		synchronized (particleLock) {
			for (int i = 12; i > 2; i--) {
				float radius = 5f * this.worldScale;
				if (i <= 11 && i > 8) {
					radius = 7f * this.worldScale;
				}
				if (i <= 8 && i > 5) {
					radius = 10f * this.worldScale;
				}
				if (i <= 5) {
					radius = 15f * this.worldScale;
				}
				
				PooledParticleSystem system = sprayPool.obtain();
				sprayParticles.add(system);
				system.setParticleRadius(radius);
				system.setDuration(processing);
				for (int c = 0; c < 4; c++) {	
					if (faces[c][i - 3] > -1) {
						
						emitSegment( radius,  rotation - (360f / sectorCount) * (c) - ((360f/ sectorCount) / 2f), (i - 2) * 3 - 3,  assets.sprayColor, system, processing);
						
					}
				}
			}
		}
	}
	
	/**
	 * This locks the instance itself rather than particleLock; because running is volatile, the
	 * loop still sees the change.
	 */
	public synchronized void stop() {
		running = false;
		Gdx.app.log("Physic Thread", "endThreadLoop method");
	}
	public void recycleDeadParticles() {
		synchronized (particleLock) {
			int sprayLength = sprayParticles.size;
			if(sprayLength > 0){
				// Iterating backward keeps removeIndex from shifting entries not yet visited. Only
				// systems whose particle count has reached 0 are freed to their pool.
				for(int i = sprayLength - 1; i >=0; i--) {
					if(sprayParticles.get(i).getParticleCount() == 0) {
						PooledParticleSystem old = sprayParticles.get(i);
						sprayParticles.removeIndex(i);
						sprayPool.free(old);
					}
				}
			}
			int wallParticleLength = wallParticles.size;
			if(wallParticleLength > 0){
				for(int i = wallParticleLength - 1; i >=0; i--) {
					if(wallParticles.get(i).getParticleCount() == 0) {
						PooledParticleSystem old = wallParticles.get(i);
						wallParticles.removeIndex(i);
						wallPool.free(old);
					}
				}
			}
		}
	}
	public void updateParticles() {
		synchronized (particleLock) {
			int sprayLength = sprayParticles.size;
			if(sprayLength > 0){
				for(int i = sprayLength - 1; i >=0; i--) {
					int count = sprayParticles.get(i).getParticleCount();
					// count is read once per system, and destroyParticle is then called for
					// indexes 0 to count-1.
					for(int p = 0; p < count; p++) {
						sprayParticles.get(i).destroyParticle(p);
					}
				}
			}
			int wallParticleLength = wallParticles.size;
			if(wallParticleLength > 0){
				for(int i = wallParticleLength - 1; i >=0; i--) {
					int count = wallParticles.get(i).getParticleCount();
					for(int p = 0; p < count; p++) {
						wallParticles.get(i).destroyParticle(p);
					}
				}
			}
		}
	}
	public void buildRings() {	
		// Ring i uses scale (520/640)^i, so ring i+1's outer radius equals ring i's inner radius
		// and the rings nest without gaps; ring 3's outer edge is about 34.3 units. Three quads
		// per ring give 30 entries, with ring i at 3(i-3) to 3(i-3)+2.
		for (int i = 3; i < 13; i++) {
			double furthest = (double) Math.pow(innerRadius / outerRadius, i);
			for (int p = 0; p < 3; p++) {
				ringVertices.add(computeSegmentVertices(furthest, p));
			}
		}
	}
	
	public World getPrimaryWorld() {
		return (primaryWorld != null ? primaryWorld : null);
	}
	@Override
	public void run() {
		// Entry point of the physics thread: it stays inside runPhysicsLoop until stop is called
		// and the loop is woken past its waits.
		Gdx.app.log("Physic Thread", "testRunnable Started in new thread");
		runPhysicsLoop();
		Gdx.app.log("Physic Thread", "finished work in new thread");
	}
}
