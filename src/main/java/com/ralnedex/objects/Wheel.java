/*
 * Draws a wheel image that moves horizontally between limits the way Car does and spins while it
 * moves. setImage keeps the source picture, so each rotation is made from the unrotated image
 * rather than from the last result. moveForward and moveBack set the direction and step and start
 * the rotation. stopRotating freezes both position and rotation, but move still draws the wheel
 * every frame.
 */
package com.ralnedex.objects;

import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.Utilities;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Wheel {

    int x, y, wheelSpeed, MAX_LIMIT, MIN_LIMIT;
    boolean moveForward, rotateWheel;
    Image wheel_img, wheel_img_unrotated;
    Utilities obj_utilities = new Utilities();
    int angle = 0;

    public Wheel(Image wheel_img, int x1, int y1) {
        setImage(wheel_img);
        this.x = x1;
        this.y = y1;
    }

    /**
     * Moves like Car.move, including the overshoot of up to wheelSpeed - 1 past a limit. It also
     * turns the image a quarter further each frame while moving.
     */
    public void move(Graphics g) {
        if (rotateWheel && GameConfig.moveBg) {

            try {

                // Each frame turns the unrotated image by the next of 90, 180, 270 and 0.
                angle = (angle + 90) % 360;
                wheel_img = obj_utilities.rotateImage(wheel_img_unrotated, angle);

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (moveForward) {
                if (x < MAX_LIMIT) {
                    x += wheelSpeed;
                }
            } else {
                if (x > MIN_LIMIT) {
                    x -= wheelSpeed;
                }
            }
            g.drawImage(wheel_img, x, y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(wheel_img, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * This changes only the step size, not the direction or whether the wheel turns.
     */
    public void setSpeed(int speed) {
        wheelSpeed = speed;
    }

    public void setImage(Image img) {
        wheel_img = img;
        wheel_img_unrotated = img;
    }

    public void moveForward(int carSpeed) {
        this.rotateWheel = true;
        this.moveForward = true;
        this.wheelSpeed = carSpeed;
    }

    public void moveBack(int carSpeed) {
        this.rotateWheel = true;
        this.moveForward = false;
        this.wheelSpeed = carSpeed;
    }

    public void stopRotating() {
        this.rotateWheel = false;
    }

    public void setLimits(int minLimit, int maxLimit) {
        this.MIN_LIMIT = minLimit;
        this.MAX_LIMIT = maxLimit;
    }
}
