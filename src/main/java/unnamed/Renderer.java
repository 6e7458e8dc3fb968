/*
 * Contract for a renderer's lifecycle, visibility and transform.
 */
package unnamed;

public interface Renderer {
    void    start();
    void     stop();
    void    reset();
    void   pause();
    void  resume();
    
    void setVisible(boolean b);
    
    void  setTransform(float[] m);
    
    void  release();
}
