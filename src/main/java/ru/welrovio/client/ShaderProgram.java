/*
 * Builds a GLSL program from an optional vertex stream and an optional fragment stream; an OpenGL
 * context must be current. The constructor compiles each stream it is given and attaches the
 * stages that exist. It lets the subclass bind attribute locations before linking, then links and
 * validates. Finally it keeps the program in use while the subclass looks up its uniforms. A stage
 * id of -1 marks a stage that was not supplied, and clean() relies on this to delete only the
 * shaders it created.
 */
package ru.welrovio.client;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public abstract class ShaderProgram {

    /**
     * A stage id of -1 means that stage was not supplied.
     */
    private int programId, vertexShaderID = -1, fragmentShaderID = -1;

    public ShaderProgram(InputStream vertexShader, InputStream fragmentShader) {

        if (vertexShader != null) {
            this.vertexShaderID = loadShader(vertexShader, GL20.GL_VERTEX_SHADER);
        }
        if (fragmentShader != null) {
            this.fragmentShaderID = loadShader(fragmentShader, GL20.GL_FRAGMENT_SHADER);
        }
        programId = GL20.glCreateProgram();
        if (this.hasVertexShader()) {
            GL20.glAttachShader(programId, this.vertexShaderID);
        }
        if (this.hasFragmentShader()) {
            GL20.glAttachShader(programId, this.fragmentShaderID);
        }
        // glBindAttribLocation only takes effect at the next link, so bindAttributes must run
        // before glLinkProgram.
        this.bindAttributes();
        GL20.glLinkProgram(programId);
        GL20.glValidateProgram(programId);
        // initUniforms runs while this program is in use, so subclasses can set uniform values
        // there as well as fetch locations.
        this.start();
        this.initUniforms();
        this.stop();
    }

    public boolean hasVertexShader() {
        return this.vertexShaderID != -1;
    }

    public boolean hasFragmentShader() {
        return this.fragmentShaderID != -1;
    }

    //запуск собранного шейдера
    public void start() {
        GL20.glUseProgram(this.programId);
    }

    /**
     * Selects program 0, which unbinds whatever program is current, not just this one.
     */
    public void stop() {
        stopShader();
    }

    //остоновка шейдера
    public static void stopShader() {
        GL20.glUseProgram(0);
    }

    //отсоеденение и удаление шейдеров и программы
    public void clean() {
        if (this.hasVertexShader()) {
            GL20.glDetachShader(this.programId, this.vertexShaderID);
            GL20.glDeleteShader(this.vertexShaderID);
        }
        if (this.hasFragmentShader()) {
            GL20.glDetachShader(this.programId, this.fragmentShaderID);
            GL20.glDeleteShader(this.fragmentShaderID);
        }
        // The stored ids refer to deleted objects after this, so start() must not be called again.
        GL20.glDeleteProgram(this.programId);
    }

    protected abstract void bindAttributes();

    protected abstract void initUniforms();

    /**
     * Only takes effect before linking, which in practice means from bindAttributes() during
     * construction.
     */
    protected void bindAttribute(int attribute, String variableName) {
        GL20.glBindAttribLocation(this.programId, attribute, variableName);
    }

    public int getProgramId() {
        return programId;
    }

    protected int getUniformLocation(String name) {
        // OpenGL returns -1 for a name that is not an active uniform.
        return GL20.glGetUniformLocation(this.programId, name);
    }

    //Загружает шейдер из потока, type - вертексовый или фрагментовый
    private static int loadShader(InputStream file, int type) {
        // readLine strips line terminators, so "\n" is added back. A read error is printed and
        // compilation goes on with whatever was read.
        StringBuilder shaderSource = new StringBuilder();

        try {
            String line;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(file))) {
                while ((line = reader.readLine()) != null) {
                    shaderSource.append(line).append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int shaderID = GL20.glCreateShader(type);
        GL20.glShaderSource(shaderID, shaderSource);
        GL20.glCompileShader(shaderID);

        // A failed compile is only logged and the id is still returned. Stack frame 2 is the
        // subclass constructor that called super, which names the shader that failed. The info log
        // is capped at 500 characters.
        if (GL20.glGetShaderi(shaderID, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            System.err.print("Could not compile " + (type == GL20.GL_FRAGMENT_SHADER ? "fragment" : "vertex" )+ " shader.");
            System.err.println();
            System.err.print((new Throwable()).getStackTrace()[2].getClassName());
            System.err.println();
            System.err.print(GL20.glGetShaderInfoLog(shaderID, 500));
            System.err.println();
        }
        return shaderID;
    }
}
