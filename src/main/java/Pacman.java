import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * @fileoverview cette classe represente le pacman, il va herite
 * de la classe Personnage qui est un Sprite mais avec la variable
 * deplacement. Sachant que ce sprite sera controle par le clavier, 
 * je lui fais implementer KeyListener.
 * Il va aussi implementer les interfaces SuperpacListener, MoveListener 
 * car il va etre amene a interagir avec les gommes ainsi que les fantomes.
 * Pour finir il va implementer l'interface Dieable afin de signaler 
 * au controleur du jeu qu'un fantome la touche, ainsi seul celui ci 
 * peut decider si le score doit etre reajuste ou non.
 *
 *@see GameScreen
 *@see Dieable
 *@see Sprite
 *@see Labyrinth
 *@see SuperGom
 *@see Ghost
 */
public class Pacman extends Personnage implements KeyListener,
        SuperpacListener, MoveListener, Dieable {

    //Lignes des differents sprites de pacman (32 pixels par ligne)
    private static final int LEFT = 32, RIGHT = 0, UP = 64, DOWN = 96,
            DIE = 256, SUPERLEFT = 160, SUPERRIGHT = 128, SUPERUP = 192,
            SUPERDOWN = 224, DEMATERIALISATION = 288, MATERIALISATION = 320;
    //Vitesse de pacman par étape en pixel
    private static final int SPEED = 2, SUPERSPEED = 3;
    //Est-ce que pacman va à gauche ?
    private boolean left = false;
    //Est-ce que pacman va à droite ?
    private boolean right = false;
    //Est-ce que pacman va en haut ?
    private boolean up = false;
    //Est-ce que pacman va en bas ?
    private boolean down = false;
    //Est-ce que pacman est invincible ?
    private boolean superPower = false;
    //Est-ce que pacman se téléporte ?
    private boolean teleportation = false;
    //Est-ce que pacman est mort ?
    private boolean die = false;
    //à quelle étape de la téléportation est-ce que pac est ?
    private int teleportationState;
    //à quelle étape de la mort de pac se trouve t'on ?
    private int dieState;
    //le vecteur des ecouteurs de mort
    private Vector dieListenerVector = new Vector();

    /**
     * Each sprite line holds 6 frames; stateTime 0 changes frame on every step.
     */
    public Pacman(String name, GameScreen screen) {
        super(name, screen);
        spriteWidth = 32;
        spriteHeight = 32;
        speed = SPEED;
        stateTime = 0;
        nbState = 6;
    }

    /**
     * Name GoStart gere la position de depart
     */
    public void goStart() {
        // Every flag and counter is cleared so a death or teleport under way does not carry into
        // the next game.
        super.goStart();
        //Par défaut pas de direction
        left = false;
        right = false;
        up = false;
        down = false;
        //Pas de temps
        stateTime = 0;
        //6 états ça suffit
        nbState = 6;
        //Pas de superpouvoir
        superPower = false;
        //Pas de teléportation
        teleportation = false;
        //Ne vient pas de mourrir
        die = false;
        //La téléportation repart de son état 0
        teleportationState = 0;
        //Vitesse normale
        speed = SPEED;
        //Sprites vers la gauche sans superpouvoir
        line = LEFT;
        //Pas encore prêt à mourrir
        dieState = 0;
    }

    //ajout d'un ecouteur au vecteur die
    public void addDieListener(DieListener dieListener) {
        dieListenerVector.addElement(dieListener);
    }

    //enleve un ecouteur du vecteur die
    public void removeDieListener(DieListener dieListener) {
        dieListenerVector.removeElement(dieListener);
    }

    //permet de diffuser l'event die
    public void dispatchDieEvent() {
        // Called from refreshPosition at the end of the death animation, so listeners run inside
        // the frame step.
        DieEvent dieEvent = new DieEvent(this);
        Enumeration e = dieListenerVector.elements();
        while (e.hasMoreElements()) {
            (((DieListener) e.nextElement())).die(dieEvent);
        }
    }

    /**
     * Dying takes priority over teleporting, which takes priority over walking; each returns
     * early. The super call clears dx and dy so they hold only this step's move.
     */
    public void refreshPosition() {
        //Remise à zéro du déplacement
        super.refreshPosition();
        //Pac-Man est-il en train de mourrir ?
        if (die) {
            //le temps (deces) passe de 0 à 4 pour Pac-Man à cause de l'animation de mort
            stateTime = 4;
            //je choisis la bonne étape 
            switch (dieState) {
                case 0:
                    //Image suivante on commence par la 0
                    state = 0;
                    //Image dans la pile du dictionnaire
                    line = DIE;
                    //Etape suivante
                    dieState++;
                    break;
                // Listeners hear of the death before Pacman is moved back, while he is still at
                // the death position.
                case 30:
                    //Fin de l'animation de mort, on previent les auditeurs
                    dispatchDieEvent();
                    //Image dans la pile du dictionnaire
                    line = LEFT;
                    //Ajout du déplacement
                    dx = xStart - x;
                    // dx and dy carry the jump back to the start so listeners can follow it.
                    dy = yStart - y;
                    //Mise à jour de la position
                    x = xStart;
                    y = yStart;
                    //Mise à jour du centre
                    setCenter();
                    //Je ne suis plus en train de mourrir
                    die = false;
                    dieState = 0;
                    stateTime = 0;
                    //Image suivante
                    state = 0;
            
                    break;
                default:
                    //Etape suivante de la mort
                    dieState++;
            }
            //Information aux auditeurs
            dispatchMoveEvent();
            // Move listeners are notified on every dying step as well.
            nextState();
            return;
        }
        //Pac-Man est-il en train de se téléporter ?
        if (teleportation) {
            //Animation à 3 étapes 0,1,2,3
            stateTime = 3;
            //Je change la position sur le bon sprite
            switch (teleportationState) {
                case 0:
                    //je commence par le premier sprite après la disparition
                    state = 0;
                    //je bouge le sprite à l'autre bout suivant l'endroit (droite-gauche)
                    //où il se trouve et la direction du mouvement
                    if (x < 200) {
                        dx = -x;
                        x = 0;
                    } else {
                        dx = 401 - x;
                        x = 401;
                    }
                    //je place le sprite à la hauteur du tunnel
                    dy = 226 - y;
                    y = 226;
                    //je mets à jour le centre du sprite
                    setCenter();
                    //Je mets dans la pile de dictionnaire l'animation de sortie
                    //(pac rentre dans un trou de plus en plus petit)
                    line = DEMATERIALISATION;
                    //Image suivante
                    teleportationState++;
                    break;
                // After 24 steps Pacman jumps to the opposite edge: entered on the left at x 0, he
                // reappears at 401.
                case 6 * 4:
                    //je bouge le sprite à l'autre bout suivant l'endroit (droite-gauche)
                    //où il se trouve et la direction du mouvement
                    if (x < 200) {
                        dx = 401 - x;
                        x = 401;
                    } else {
                        dx = -x;
                        x = 0;
                    }
                    //je mets à jour le centre du sprite
                    setCenter();
                    //je mets dans la stack l'animation de rentrée (pac sort d'un trou
                    //de plus en plus petit)
                    line = MATERIALISATION;
                    //l'image suivante
                    teleportationState++;
                    break;
                // At step 48 he keeps the direction he entered with: a left entry ends at x 398
                // facing left with dx -3, a right entry at x 3 facing right with dx 3.
                case 6 * 8:
                    //je mets dans la stack l'image suivante (=gauche(32) ou droite(0))
                    //pour le mouvement de pac
                    if (x < 200) {
                        if (superPower) {
                            line = SUPERRIGHT;
                        } else {
                            line = RIGHT;
                        }
                        x = 3;
                        dx = 3;
                    } else {
                        if (superPower) {
                            line = SUPERLEFT;
                        } else {
                            line = LEFT;
                        }
                        x = 398;
                        dx = -3;
                    }
                    //la donnée de base concernant la téléportation correspondant à une
                    //téléportation en cours est mise à false et par conséquent cette
                    //condition n'est pas réexecutée jusqu'à ce que le personnage arrive
                    //sur un trou
                    teleportation = false;
                    //on remet l'étape de téléportation à zéro
                    teleportationState = 0;
                    stateTime = 0;
                    break;
                default:
                    //je passe à l'étape suivante de la téléportation
                    teleportationState++;
            }
            //On envoie le déplacement effectué par pac
            dispatchMoveEvent();
            //on passe à l'image suivante s'il y a déplacement de pac (après ses 4 états
            //de rétrécissement et d'apparition
            nextState();
            return;
        }
        //Déplacement gauche
        if (left) {
            // Opposite keys cancel, and two held axes give a diagonal move of speed on each.
            dx -= speed;
        }
        //Déplacement droite
        if (right) {
            dx += speed;
        }
        //Déplacement haut
        if (up) {
            dy -= speed;
        }
        //Déplacement bas
        if (down) {
            dy += speed;
        }
        //Déplacement horizontal légal ?
        if (level.getPixel(x + dx, y) == Labyrinth.NOTHING) {
            //Vide dans tous les sens du terme donc je n'ai pas le droit d'y passer
            dx = 0;
        } else {
            // Only NOTHING and CASTLE pixels block; any other colour is walkable. The test looks
            // at the single pixel at x + dx.
            if (level.getPixel(x + dx, y) == Labyrinth.CASTLE) {
                //La maison des fantomes n'est pas un lieu public donc je n'y passe pas
                dx = 0;
            } else {
                //Le passage est libre, j'avance
                xCenter += dx;
                // xCenter moves with x so collision checks stay in step without calling setCenter.
                x += dx;
            }
        }
        //Déplacement vertical légal ?
        if (level.getPixel(x, y + dy) == Labyrinth.NOTHING) {
            //Vide dans tous les sens du terme donc je n'ai pas le droit d'y passer
            dy = 0;
        } else {
            // The vertical check comes after the horizontal one and uses the already updated x.
            if (level.getPixel(x, y + dy) == Labyrinth.CASTLE) {
                //La maison des fantomes n'est pas un lieu public donc je n'y passe pas
                dy = 0;
            } else {
                //Le passage est libre, j'avance
                yCenter += dy;
                y += dy;
            }
        }
        //Pac-Man est-il dans un trou ?
        if (level.getPixel(x, y) == Labyrinth.HOLE) {
            //oui, téléportation
            teleportation = true;
        }
        //Pac-Man est invincible ?
        if (superPower) {
            //Pac-Man est-il en mouvement ?
            if (dx != 0 || dy != 0) {
                //Direction à droite ?
                if (dx > 0) {
                    line = SUPERRIGHT;
                }
                //Direction à gauche ?
                if (dx < 0) {
                    line = SUPERLEFT;
                }
                //Direction en bas ?
                if (dy > 0) {
                    // Later tests override earlier ones, so on a diagonal the up or down line
                    // wins.
                    line = SUPERDOWN;
                }
                //Direction en haut ?
                if (dy < 0) {
                    line = SUPERUP;
                }
                //Information aux auditeurs
                dispatchMoveEvent();
                //Image suivante
                nextState();
                return;
            }
            //Si il y a plus de déplacement d'où on vient il n'y a plus de direction
            //Dernière direction connue à droite ?
            if (line == RIGHT) {
                // Standing still keeps the last facing but switches it to the powered line.
                line = SUPERRIGHT;
            }
            //Dernière direction connue à gauche ?
            if (line == LEFT) {
                line = SUPERLEFT;
            }
            //Dernière direction connue en haut ?
            if (line == UP) {
                line = SUPERUP;
            }
            //Dernière direction connue en bas ?
            if (line == DOWN) {
                line = SUPERDOWN;
            }
            //Information aux auditeurs
            dispatchMoveEvent();
            //On termine l'animation en cours
            if (state != 0) {
                // When stopped the animation only runs on until frame 0, then rests there.
                nextState();
            }
        } //Pac-Man n'a pas d'invincibilité
        else {
            //Pac-Man est-il en mouvement ?
            if (dx != 0 || dy != 0) {
                //Direction à droite ?
                if (dx > 0) {
                    line = RIGHT;
                }
                //Direction à gauche ?
                if (dx < 0) {
                    line = LEFT;
                }
                //Direction en bas ?
                if (dy > 0) {
                    line = DOWN;
                }
                // Direction en haut ?
                if (dy < 0) {
                    line = UP;
                }
                //Information aux auditeurs
                dispatchMoveEvent();
                //Image suivante
                nextState();
                return;
            }
            //Si il y a plus de déplacement d'où on vient il n'y a plus de direction
            //Dernière direction connue à droite ?
            if (line == SUPERRIGHT) {
                // Without power, a leftover powered line is switched back to the plain one.
                line = RIGHT;
            }
            //Dernière direction connue à gauche ?
            if (line == SUPERLEFT) {
                line = LEFT;
            }
            //Dernière direction connue en haut ?
            if (line == SUPERUP) {
                line = UP;
            }
            //Dernière direction connue en bas ?
            if (line == SUPERDOWN) {
                line = DOWN;
            }
            //Information aux auditeurs
            dispatchMoveEvent();
            //On termine l'animation en cours
            if (state != 0) {
                nextState();
            }
        }
    }

    /**
     * cette methode permet de parcourir les touches avec le KeyListener
     */
    public void keyPressed(KeyEvent e) {
        // Flags stay set until the key is released, so several directions can be held at once.
        switch (e.getKeyCode()) {
            case KeyEvent.VK_LEFT:
                //touche gauche, passe left a true
                left = true;
                break;
            case KeyEvent.VK_RIGHT:
                //touche droite, passe right a true
                right = true;
                break;
            case KeyEvent.VK_UP:
                //touche haut, passe up a true
                up = true;
                break;
            case KeyEvent.VK_DOWN:
                //touche bas, passe down a true
                down = true;
                break;
        }
    }

    /**
     * cette methode permet de relacher les touches avec le KeyListener
     */
    public void keyReleased(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_LEFT:
                //touche gauche, passe left a false
                left = false;
                break;
            case KeyEvent.VK_RIGHT:
                //touche droite, passe right a false
                right = false;
                break;
            case KeyEvent.VK_UP:
                //touche haut, passe up a false
                up = false;
                break;
            case KeyEvent.VK_DOWN:
                //touche bas, passe down a false
                down = false;
                break;
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void superpac(SuperpacEvent superpacEvent) {
        // The static flag in SuperGom decides, not the event, so one handler covers both the start
        // and the end of the power.
        if (SuperGom.superPower) {
            speed = SUPERSPEED;
            superPower = true;
        } else {
            speed = SPEED;
            superPower = false;
        }
    }

    /**
     * Every source is cast to Ghost, so only ghosts may send Pacman move events. A hit is centres
     * less than 24 pixels apart on both axes, e.g. 20 and 10; it only sets die, and the death
     * plays from the next refreshPosition. Hits are ignored while Pacman is powered, dying or
     * teleporting, or while the ghost is eaten or teleporting.
     */
    public void move(MoveEvent moveEvent) {
        //Le mouvement et les coordonnées du fantome
        Ghost aGhost = (Ghost) moveEvent.getSource();
        //Pac-Man n'est ni invincible ni deja mort
        if (!superPower && !die) {
            //Pac-Man n'est pas en train de se teleporter
            if (!teleportation) {
                //Le fantome n'est ni mange ni en teleportation
                if (!aGhost.eat && !aGhost.teleportation) {
                    //Pac-Man et le fantome se touchent-ils ?
                    if ((Math.abs(xCenter - aGhost.xCenter) < 24)
                            && (Math.abs(yCenter - aGhost.yCenter) < 24)) {
                        //Pac-Man meurt
                        die = true;
                    }
                }
            }
        }
    }

}
