/*
 * Draws a car sprite that slides horizontally between set limits and tracks a speed and a gear.
 * Callers choose a direction and step with moveForward or moveBack and then call move each frame.
 * The car moves only while moveCar and GameConfig.moveBg are both set. Separately, reachSpeedLimit
 * steps current_speed one unit toward speed_limit per call. Once the two match,
 * updateGearLimitSpeed shifts up a gear and derives the next limit from the value given to
 * setMaxSpeed.
 */
package com.ralnedex.objects;

import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.Utilities;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Car extends Sprite {

    int x, y, carSpeed, MAX_LIMIT, MIN_LIMIT;
    boolean moveForward, moveCar;
    public int gearNumber = 1;
    Utilities obj_utilities = new Utilities();
    public int speed_limit;
    public int current_speed;
    float max_speed_enemy;

    public Car(Image img, int x, int y) {
        super(img);
        this.x = x;
        this.y = y;
        setPosition(x, y);
        setVisible(true);

    }

    /**
     * The limit is checked before the step is added, so x can pass a limit by up to carSpeed - 1.
     * For example, with x 95, MAX_LIMIT 100 and carSpeed 10, x becomes 105 and then stays there.
     * Both branches repaint at the current position.
     */
    public void move(Graphics g) {
        if (moveCar && GameConfig.moveBg) {
            if (moveForward) {
                if (x < MAX_LIMIT) {
                    x += carSpeed;
                }
            } else {
                if (x > MIN_LIMIT) {
                    x -= carSpeed;
                }
            }
            setPosition(x, y);
            paint(g);
        } else {
            setPosition(x, y);
            paint(g);
        }
    }

    public void reachSpeedLimit() {
        if (GameConfig.moveBg) {
            // The speed changes by one unit per call, so going from 0 to a limit of 40 takes 40
            // calls.
            if (current_speed < speed_limit) {
                current_speed++;
            } else if (current_speed > speed_limit) {
                current_speed--;
            }
        }
    }

    public void updateGearLimitSpeed() {
        if (GameConfig.moveBg) {
            if (current_speed == speed_limit) {
                // Gears stop at 6. After that the limit stays as it is.
                if (gearNumber < 6) {
                    gearNumber++;
                    // The new limit comes from Utilities, using the new gear and the value from
                    // setMaxSpeed, truncated to int. Before setMaxSpeed is called, 0 is passed as
                    // the maximum.
                    speed_limit = (int) obj_utilities.getRatioOfMaxSpeed(gearNumber, max_speed_enemy);
                }



            }
        }
    }

    public int getCurrentSpeed() {
        return current_speed;
    }

    public void setGearLimitSpeed(int gearLimitSpeed) {
        this.speed_limit = gearLimitSpeed;
    }

    public void moveForward(int carSpeed) {
        this.moveCar = true;
        this.moveForward = true;
        this.carSpeed = carSpeed;
    }

    public void moveBack(int carSpeed) {
        this.moveCar = true;
        this.moveForward = false;
        this.carSpeed = carSpeed;
    }

    public void stopMoving() {
        this.moveCar = false;
    }

    public void setLimits(int minLimit, int maxLimit) {
        this.MIN_LIMIT = minLimit;
        this.MAX_LIMIT = maxLimit;
    }

    public void setMaxSpeed(float speed) {
        max_speed_enemy = speed;
    }
}
